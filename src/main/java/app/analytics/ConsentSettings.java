package app.analytics;

/** The files a native crash report left for one session, as ApiKey.getValue hands them. */
public interface ConsentSettings {
}
