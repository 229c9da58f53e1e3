package app.core2;

import android.os.Bundle;
import android.os.Parcel;

/** The data bundle read back from a parcel by {@link DataParcelCreator}. */
public class DatabaseOpener {
    public final Bundle data;

    public DatabaseOpener(Parcel parcel) {
        this.data = parcel.readBundle(DatabaseOpener.class.getClassLoader());
    }
}
