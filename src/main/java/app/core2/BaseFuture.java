package app.core2;

public class BaseFuture<T> {
}
