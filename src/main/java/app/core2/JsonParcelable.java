/*
 * Parcelable holding a label and a count, read from the first object of a JSON array. equals and
 * hashCode both use the two fields, so they stay consistent with each other. writeToParcel writes
 * the fields under ids 2 and 3 inside a header, and CREATOR must read the same ids back.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;

import app.base.ObjectHelper;
import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;
import app.text.StringDecoder;

public final class JsonParcelable extends AbstractSafeParcelable {


    public final String label;
    public final int count;

    public static JsonParcelable fromJsonArray(JSONArray array) throws JSONException {
        // Returns null for a null or empty array, instead of throwing.
        if (array == null || array.length() == 0) {
            return null;
        }

        // Only element 0 is read. Keys that are missing give optString's empty string and optInt's
        // 0.
        return new JsonParcelable(
                array.getJSONObject(0).optString(StringDecoder.decode("", "")),
                array.getJSONObject(0).optInt(StringDecoder.decode("", ""))
        );
    }

    public JsonParcelable(String label, int count) {
        this.label = label;
        this.count = count;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != null && o instanceof JsonParcelable) {
            final JsonParcelable obj = (JsonParcelable) o;
            return ObjectHelper.equal(label, obj.label) &&
                    ObjectHelper.equal(count, obj.count);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(
                new Object[] {
                        label, count
                });
    }

    public static final Parcelable.Creator<JsonParcelable> CREATOR =
            new JsonParcelableCreator();

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The token marks where the header was written, and completeHeader uses it to close the
        // section after the fields.
        int token = ParcelColorHelper.writeHeader(dest, 20293);
        ParcelColorHelper.writeString(dest, 2, label);
        ParcelColorHelper.writeIntValue(dest, 3, count);
        ParcelColorHelper.completeHeader(dest, token);
    }
}
