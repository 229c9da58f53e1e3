package app.core2;

public class FailedFuture {
}
