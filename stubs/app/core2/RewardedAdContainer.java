// Stands in for the ads runtime's rewarded-ad container (AdsRuntimeComponent's): set up for a context, its state's
// holder hands out the RemoteAdService the ads module would build. That module is absent here: setting up keeps
// nothing and the holder answers absent (null), so ClientApiStub's code 6 hands the client no service.
package app.core2;

import android.content.Context;

public final class RewardedAdContainer {
    public final State state = new State();

    public void initialize(Context context) {
    }

    public State getState() {
        return this.state;
    }

    /** The container's state: the holder of its rewarded-ad service. */
    public static final class State {
        public final Supplier2 holder = WrappedValue.NULL_INSTANCE;
    }
}
