package app.core2;

/** The loader graph's module carrying a mediated request's state; such a request has no failure call of its own. */
public final class RequestDataModule extends LoaderModule {
    public final RequestState requestState;

    public RequestDataModule(RequestState requestState) {
        super(null);
        this.requestState = requestState;
    }
}
