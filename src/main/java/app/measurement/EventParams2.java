/*
 * Wraps a Bundle of event parameters as a Parcelable. writeToParcel stores the bundle as field 2
 * inside a header block, and EventParamsCreator reads that field back. Getters read the wrapped
 * bundle directly, while getBundle and parceling use a copy.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;
import app.strings.StringDecoder;

import java.util.Iterator;

public final class EventParams2 extends AbstractSafeParcelable implements Iterable<String> {

    public static final Parcelable.Creator<EventParams2> CREATOR = new EventParamsCreator();
    public final Bundle bundle;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // writeHeader returns a position that completeHeader needs to close the block, so the two
        // calls must bracket every field write.
        int headerPos = ParcelColorHelper.writeHeader(parcel, 20293);
        // Writes the copy from getBundle, not the field itself.
        ParcelColorHelper.writeBundle(parcel, 2, getBundle());
        ParcelColorHelper.completeHeader(parcel, headerPos);
    }

    public EventParams2(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final Iterator iterator() {
        return new StringKeyIterator(this);
    }

    public final Bundle getBundle() {
        // The copy constructor makes a shallow copy, so adding or removing keys on the result
        // leaves the wrapped bundle unchanged.
        return new Bundle(bundle);
    }

    public final Double getDoubleValue() {
        // Bundle.getDouble yields 0.0 for a missing key, so this never returns null despite the
        // boxed type.
        return bundle.getDouble(StringDecoder.decode("", ""));
    }

    public final Long getLongValue() {
        // Bundle.getLong yields 0 for a missing key, so this never returns null either.
        return bundle.getLong(StringDecoder.decode("", ""));
    }

    @Override
    public final String toString() {
        return bundle.toString();
    }

    public final Object getValue(String s1) {
        // Returns null for a missing key.
        return bundle.get(s1);
    }

    public final String getString(String s) {
        return bundle.getString(s);
    }
}
