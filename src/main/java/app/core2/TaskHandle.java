package app.core2;

/**
 * A full-screen ad's load started by the task factory (AbstractTaskFactory.createInstance): the listener its adapter's
 * events go to, the one its request state keeps, and its result.
 */
public abstract class TaskHandle {
    /** The listeners of the loaded ad that reach its adapter, each with the executor it is told on. */
    public abstract ListenerRegistry3 getFuture();

    /** The listener that the ad's listener remote is attached to. */
    public abstract IMediaController getRef();

    /** The listener that the request state keeps for the loaded ad's events. */
    public abstract IMediaController createListener();

    /** The load's result, as the request executor returns it. */
    public abstract Object getValue();

    /** The ad's future, as the request executor returns it. */
    public abstract Object getAdFuture();
}
