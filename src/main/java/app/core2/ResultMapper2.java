package app.core2;

public final class ResultMapper2 implements Function {
    public static final ResultMapper2 INSTANCE = new ResultMapper2();

    @Override
    public final Completer apply(Object obj) {
        RequestResult result = (RequestResult) obj;
        return CompletedFuture.EMPTY;
    }
}
