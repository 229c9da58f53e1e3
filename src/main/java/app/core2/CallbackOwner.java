package app.core2;

/**
 * Owns a mediation listener, the listener of the ad's custom clicks (none when not asked for) and the custom-template
 * ad delivered to them (created once, under this owner's lock).
 */
public class CallbackOwner {
    public final RemoteCallbackHandler listener;
    public final RemoteCallbackHandler clickListener;
    public CustomTemplateAd sessionInfo;

    public CallbackOwner(RemoteCallbackHandler listener, RemoteCallbackHandler clickListener) {
        this.listener = listener;
        this.clickListener = clickListener;
    }
}
