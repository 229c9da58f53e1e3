package app.core2;

/** Takes the error that stopped the mediation adapters' initialization. */
public interface InitErrorHandler {
    void handle(Throwable error);
}
