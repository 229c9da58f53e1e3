/*
 * Sends a StringArrayParcel to a remote proxy as a one-way binder call with code 2 and returns a
 * Completer that a CompleterCallback, written into the same parcel, wraps. The parcelable is
 * written before the callback binder, so the receiving side must read them in that order.
 */
package app.core2;

import android.os.Parcel;

public final class ParcelTransformer implements AsyncTransform {
    public final StringArrayParcel transformer;

    @Override
    public final Completer serialize(Object obj) throws Exception {
        // The argument must be a TransformServiceProxy, otherwise the cast throws
        // ClassCastException.
        RemoteProxy4 proxy = (TransformServiceProxy) obj;
        Completer completer = new Completer();
        StringArrayParcel methodParcel = this.transformer;
        CompleterCallback callback = new CompleterCallback(completer);
        Parcel parcel = proxy.obtainRequestParcel();
        ParcelUtils.writeParcelable(parcel, methodParcel);
        ParcelUtils.writeBinder(parcel, callback);
        // One-way, so this returns without waiting; any result can arrive only through the
        // callback.
        proxy.transactOneway(2, parcel);
        return completer;
    }

    public ParcelTransformer(StringArrayParcel transformer) {
        this.transformer = transformer;
    }
}
