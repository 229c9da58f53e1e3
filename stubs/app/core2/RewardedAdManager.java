// Stands in for the rewarded ad the ads module makes for an ad unit (ClientApiStub's code 3) from the runtime, the
// app's context and the ad unit. That module is absent here: the binder answers each call as the first commit's own
// no-fill manager, EmptyAdListener, does (no ad is loaded).
package app.core2;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

import app.remote2.EmptyAdListener;
import text.StringDecoder;

public final class RewardedAdManager extends RemoteStub2 {
    public final AdsRuntime runtime;
    public final Context context;
    public final String adUnitId;
    public final EmptyAdListener noFill = new EmptyAdListener();

    public RewardedAdManager(AdsRuntime runtime, Context context, String adUnitId) {
        super(StringDecoder.decode("", ""));
        this.runtime = runtime;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        return this.noFill.onTransact(code, data, reply);
    }
}
