package app.core2;

public final class RequestHolder implements MarkerInterface {
    public RequestHolder(final ServiceCallHandler handler, final ResponseData response, final RemoteConfig2 config, final AdSessionHandles sessionHandles) {
        super();
        this.handler = handler;
        this.response = response;
        this.config = config;
        this.sessionHandles = sessionHandles;
    }
    
    public final AdSessionHandles sessionHandles;
    public final RemoteConfig2 config;
    public final ResponseData response;
    public final ServiceCallHandler handler;
}
