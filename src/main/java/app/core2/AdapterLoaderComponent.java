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

    public abstract Object result();
}
