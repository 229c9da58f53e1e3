/*
 * A parcelable query of five fields, written in a tagged, headered layout. The header is opened
 * before the fields and completed after them. Each value carries a field id from 1 to 5, and
 * CREATOR (ServiceParamsCreator) reads them back, so ids and types here must stay matched with
 * that reader.
 */
package app.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

// ConnectionArgs: a package-certificate query for Play services' certificate module (the package, its flags, the caller's context).
public final class ConnectionArgs extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionArgs> CREATOR = new ServiceParamsCreator();
    public final String accountName;
    public final boolean persistFlag;
    public final boolean validateFlag;
    public final IBinder token;
    public final boolean updateFlag;

    public ConnectionArgs(String accountName, boolean persistFlag, boolean validateFlag, IBinder token, boolean updateFlag) {
        this.accountName = accountName;
        this.persistFlag = persistFlag;
        this.validateFlag = validateFlag;
        this.token = token;
        this.updateFlag = updateFlag;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned position must be given to completeHeader after every field is written; this
        // makes the header the first and last step of the write.
        int header = ParcelColorHelper.writeHeader(dest, 20293);
        // Ids 1 to 5 name each value for the reader; changing an id or its type here needs the
        // same change in ServiceParamsCreator.
        ParcelColorHelper.writeString(dest, 1, this.accountName);
        ParcelColorHelper.writeBoolean(dest, 2, this.persistFlag);
        ParcelColorHelper.writeBoolean(dest, 3, this.validateFlag);
        ParcelColorHelper.writeBinder(dest, 4, this.token);
        ParcelColorHelper.writeBoolean(dest, 5, this.updateFlag);
        ParcelColorHelper.completeHeader(dest, header);
    }
}
