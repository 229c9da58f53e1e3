package app.core2;

/** Owns a mediation listener and the custom-template ad delivered to it (created once, under this owner's lock). */
public class CallbackOwner {
    public final RemoteCallbackHandler listener;
    public CustomTemplateAd sessionInfo;

    public CallbackOwner(RemoteCallbackHandler listener) {
        this.listener = listener;
    }
}
