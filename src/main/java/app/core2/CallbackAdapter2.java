/*
 * Ad listener that forwards load failures to its owning preloader. It converts the error with
 * AdPreloader.toErrorParcel and tags the report with the string given at construction.
 */
package app.core2;

import app.ads2.AdListener;
import app.ads2.LoadAdError;

public final class CallbackAdapter2 extends AdListener {
    public final AdPreloader owner;
    public final String tag;

    public CallbackAdapter2(AdPreloader owner, String tag) {
        super();
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.owner.reportError(AdPreloader.toErrorParcel(loadAdError), this.tag);
    }
}
