package app.core2;

/** One custom-rendered ad request: the listener its renderer answers through, set under the session's lock. */
public final class WaterfallSession {
    public CustomRenderListener listener;
}
