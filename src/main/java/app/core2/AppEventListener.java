package app.core2;

/** Told of an app event an ad's page sends: its name and data. */
public interface AppEventListener {
    void onAppEvent(String name, String data);
}
