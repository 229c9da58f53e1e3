package app.core2;

/** Holds the mediation adapter creator that the app hands the ads runtime's settings service (SessionStub call 11). */
public final class AdapterCreatorHolder {
    public RemoteAppService service;

    public final synchronized void setService(RemoteAppService service) {
        this.service = service;
    }
}
