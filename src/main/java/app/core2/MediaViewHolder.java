package app.core2;

import app.remote2.AdListenerDelegate;

/** A native ad's media, with the video controller it is played through. */
public class MediaViewHolder {
    public final AdListenerDelegate controller;

    public MediaViewHolder(AdListenerDelegate controller) {
        this.controller = controller;
    }
}
