package app.core2;

/** Holds the callback listener a surface owner tells. */
public class ListenerHost {
    public CallbackListener listener;
}
