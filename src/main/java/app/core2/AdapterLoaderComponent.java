package app.core2;

/** The part of the ad loader graph that loads one ad through a mediation adapter: its listener sets and its result. */
public abstract class AdapterLoaderComponent {
    public abstract ListenerRegistry3 adapterListeners();

    public abstract ClickEventSet clickEvents();

    public abstract AdEventSet adEvents();

    public abstract ImpressionEventSet impressionEvents();

    public abstract AppEventSet appEvents();

    /** The listener that the adapter's load listener hands its calls on to. */
    public abstract IMediaController callbackListener();

    /** The listener that the loaded ad's events go to, which a mediated request's state keeps. */
    public abstract IMediaController eventSource();

    public abstract Object result();
}
