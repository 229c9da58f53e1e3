package ads.internal;

import app.remote2.AdErrorParcel;

/** Hands an ad error on to its owner's callback (ads.clicks.DispatchRunnable, kind 3, runs it). */
public final class ErrorForwarder {
    /** Told of an ad's error. */
    public interface Callback {
        void onError(AdErrorParcel error);
    }

    /** The owner whose callback is told. */
    public static final class Owner {
        public final Callback callback;

        public Owner(Callback callback) {
            this.callback = callback;
        }
    }

    public final Owner owner;

    public ErrorForwarder(Owner owner) {
        this.owner = owner;
    }
}
