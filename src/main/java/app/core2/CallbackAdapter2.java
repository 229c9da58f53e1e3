package app.core2;

import app.ads2.AdListener;
import app.ads2.LoadAdError;

public final class CallbackAdapter2 extends AdListener {
    public final Dispatcher2 owner;
    public final String tag;

    public CallbackAdapter2(Dispatcher2 owner, String tag) {
        super();
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.owner.reportError(Dispatcher2.toErrorParcel(loadAdError), this.tag);
    }
}
