/*
 * An abstract StreamWriter subclass that exposes five collaborators through abstract getters and
 * has no state or logic of its own.
 */
package app.core2;

public abstract class AbstractDataProvider extends StreamWriter {
    public abstract AdRenderer getHistory();

    public abstract ViewTracker3 getLocation();

    public abstract ServiceComponent getSessionData();

    public abstract AdSettings getSettings();

    public abstract UserInfo getUserInfo();
}
