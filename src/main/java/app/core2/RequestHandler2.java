package app.core2;

public interface RequestHandler2 {
    ListenableFuture createRequest(ResponseData settings, RemoteConfig2 adRequest);

    boolean canHandle(ResponseData settings, RemoteConfig2 adRequest);
}
