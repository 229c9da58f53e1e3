package app.core2;

public final class SessionMapper implements Transformer {
    public static final SessionMapper INSTANCE = new SessionMapper();

    @Override // app.core2.Transformer
    public final Object apply(Object obj) {
        return new MediaEventReporter((HandlerFactory) obj);
    }
}
