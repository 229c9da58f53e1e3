/*
 * Parcelable form of the service's answer to a sign-in request, holding a version, an ApiStatus in
 * field 2 and a ResolveAccountResult in field 3. SignInRequestCreator rebuilds it, and
 * AbstractSignInService hands it to onSignInComplete.
 */
package signin.service;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.ResolveAccountResult;
import app.common.ApiStatus;
import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

public final class SignInRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInRequest> CREATOR = new SignInRequestCreator();
    public final int version;
    public final ApiStatus credential;
    public final ResolveAccountResult options;

    public SignInRequest(int version, ApiStatus credential, ResolveAccountResult options) {
        this.version = version;
        this.credential = credential;
        this.options = options;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelColorHelper.writeHeader(dest, 20293);
        ParcelColorHelper.writeIntValue(dest, 1, version);
        // These field numbers must match the cases in SignInRequestCreator; a field missing on
        // read stays null there, and the version stays 0.
        ParcelColorHelper.writeParcelable(dest, 2, credential, flags);
        ParcelColorHelper.writeParcelable(dest, 3, options, flags);
        ParcelColorHelper.completeHeader(dest, start);
    }
}
