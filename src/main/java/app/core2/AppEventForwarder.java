package app.core2;

/** Hands the app events a web view's page sends (name and data) to its service component's app event listeners. */
public class AppEventForwarder implements AppEventListener {
    public final ServiceComponent owner;

    public AppEventForwarder(ServiceComponent owner) {
        this.owner = owner;
    }

    @Override
    public void onAppEvent(String name, String data) {
        this.owner.clockSource.record(name, data);
    }
}
