package app.core2;

/** Tells each listener of an ad's metadata (BundleEventDispatcher) that its bundle of values changed. */
public class ConfigWriter {
    public static final Accepter NOTIFY_BUNDLE = listener -> ((app.ads2.EventCallback) listener).onEvent();
}
