package app.core2;

import app.ads2.AdListener;
import app.ads2.ConsentSettings;
import app.ads2.LoadAdError;

public final class ConnectionCallback extends AdListener {

    public ConnectionCallback(Owner2 owner, String name, ConsentSettings callback, String tag) {
        this.owner = owner;
        this.name = name;
        this.callback = callback;
        this.tag = tag;
    }

    public final Owner2 owner;
    public final String name;
    public final ConsentSettings callback;
    public final String tag;

    @Override
    public final void onFailedToLoad(LoadAdError error) {
        owner.handleFailure(Owner2.describeError(error), tag);
    }

    @Override
    public final void onLoaded() {
        owner.handleLoaded(name, callback, tag);
    }
}
