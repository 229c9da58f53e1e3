package app.core2;

import app.client.ClientListener;

/** A custom-template native ad handed over by the ad service: the client listener's view of its remote command. */
public final class CustomTemplateAd implements ClientListener {
    public final Command playable;

    public CustomTemplateAd(Command playable) {
        this.playable = playable;
    }
}
