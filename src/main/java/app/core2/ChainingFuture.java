package app.core2;

public class ChainingFuture {
}
