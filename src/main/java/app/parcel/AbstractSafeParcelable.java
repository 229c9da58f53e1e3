package app.parcel;

import android.os.Parcelable;

/**
 * Base of the parcelables that write themselves field by field, each field behind a header that holds its id and
 * size (app.connection.ParcelColorHelper writes them, ParcelReader reads them back).
 */
public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
