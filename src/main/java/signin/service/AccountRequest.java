/*
 * Wraps a version number and an account request so they can cross a binder call; field 1 holds the
 * version and field 2 the account, the same numbers AccountRequestCreator switches on when reading
 * it back.
 */
package signin.service;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.SignInAccountRequest;
import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

public final class AccountRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountRequest> CREATOR = new AccountRequestCreator();
    public final int version;
    public final SignInAccountRequest account;

    public AccountRequest(int version, SignInAccountRequest account) {
        this.version = version;
        this.account = account;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned start position must be handed to completeHeader once all fields are
        // written.
        int start = ParcelColorHelper.writeHeader(dest, 20293);
        ParcelColorHelper.writeIntValue(dest, 1, version);
        ParcelColorHelper.writeParcelable(dest, 2, account, flags);
        ParcelColorHelper.completeHeader(dest, start);
    }
}
