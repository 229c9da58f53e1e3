package app.core2;

import app.remote2.AdClickListener;

/** Tells one registered click listener that the ad was clicked. */
public final class ClickEvent implements Accepter {
    public static final ClickEvent INSTANCE = new ClickEvent();

    @Override
    public void accept(Object obj) {
        ((AdClickListener) obj).onAdClicked();
    }
}
