package app.core2;

/** A custom-format native ad handed over by the ad service: the publisher's view of its remote ad. */
public final class LoadCallbackWrapper {
    public final Command ad;

    public LoadCallbackWrapper(Command ad) {
        this.ad = ad;
    }
}
