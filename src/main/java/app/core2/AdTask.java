package app.core2;

/** One ad load for a service bridge: the future of the loaded ad, its event source and its result. */
public abstract class AdTask {
    public abstract ListenerRegistry3 getFuture();

    public abstract IMediaController getHandle();

    public abstract Object getResult();
}
