package app.core2;

/** The part of the ad graph that loads one native-custom ad: its view binder, its event source and its result. */
public abstract class RequestComponent {
    public abstract NativeViewBinder viewBinder();

    public abstract IMediaController eventSource();

    public abstract Object result();
}
