/*
 * Holds a list of scopes and a token as a parcelable in fields 1 and 2, rebuilt by
 * TokenResultCreator, and derives its Status from whether a token is present.
 */
package signin.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;

import app.api.Result;
import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

public final class TokenResult extends AbstractSafeParcelable
        implements Result {
    public static final Parcelable.Creator<TokenResult> CREATOR = new TokenResultCreator();
    public final List<String> scopes;
    public final String token;

    public TokenResult(List<String> scopes, String token) {
        this.scopes = scopes;
        this.token = token;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelColorHelper.writeHeader(dest, 20293);
        ParcelColorHelper.writeStringList(dest, 1, scopes);
        ParcelColorHelper.writeString(dest, 2, token);
        ParcelColorHelper.completeHeader(dest, start);
    }

    @Override
    public final Status getStatus() {
        // Any non-null token, even an empty one, yields Status.h; only a missing token yields
        // Status.j, whatever the scopes hold.
        if (token != null) {
            return Status.h;
        }
        return Status.j;
    }
}
