/*
 * Ad listener that forwards load outcomes to its preloader: a failure is converted to an error
 * parcel and reported with the tag, and a success hands the name, view and tag to handleLoaded.
 */
package app.core2;

import app.ads2.AdListener;
import app.ads2.AdView;
import app.ads2.LoadAdError;

public final class ConnectionCallback extends AdListener {

    public ConnectionCallback(AdPreloader owner, String name, AdView callback, String tag) {
        this.owner = owner;
        this.name = name;
        this.callback = callback;
        this.tag = tag;
    }

    public final AdPreloader owner;
    public final String name;
    public final AdView callback;
    public final String tag;

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        owner.reportError(AdPreloader.toErrorParcel(error), tag);
    }

    @Override
    public final void onAdLoaded() {
        owner.handleLoaded(name, callback, tag);
    }
}
