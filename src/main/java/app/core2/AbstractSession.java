package app.core2;

public abstract class AbstractSession extends AbstractDataProvider {
    /** The listeners of the adapter that loads this session's ad, each told on its executor. */
    public abstract ListenerRegistry3 getCallback();
}
