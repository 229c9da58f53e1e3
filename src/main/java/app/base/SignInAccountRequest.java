/*
 * Parcelable request carrying a version, an account, a session id and a GoogleSignInAccount.
 * writeToParcel emits fields 1 to 4, which SignInAccountRequestCreator reads back into the
 * four-argument constructor. The three-argument constructor fills in version 2.
 */
package app.base;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInAccountRequest extends AbstractSafeParcelable {
  public static final Parcelable.Creator<SignInAccountRequest> CREATOR = new SignInAccountRequestCreator();
  public final int version;
  public final Account account;
  public final int sessionId;
  public final GoogleSignInAccount signInAccount;

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // Field ids 1 to 4 must stay in step with the cases in SignInAccountRequestCreator, and the
    // position from writeHeader closes the block in completeHeader.
    int headerPosition = ParcelColorHelper.writeHeader(dest, 20293);
    ParcelColorHelper.writeIntValue(dest, 1, version);
    ParcelColorHelper.writeParcelable(dest, 2, account, flags);
    ParcelColorHelper.writeIntValue(dest, 3, sessionId);
    ParcelColorHelper.writeParcelable(dest, 4, signInAccount, flags);
    ParcelColorHelper.completeHeader(dest, headerPosition);
  }

  public SignInAccountRequest(int version, Account account, int sessionId,
      GoogleSignInAccount signInAccount) {
    this.version = version;
    this.account = account;
    this.sessionId = sessionId;
    this.signInAccount = signInAccount;
  }

  public SignInAccountRequest(Account account, int sessionId, GoogleSignInAccount signInAccount) {
    // Version is fixed at 2 here, whereas the other constructor keeps whatever version it is
    // passed.
    this.version = 2;
    this.account = account;
    this.sessionId = sessionId;
    this.signInAccount = signInAccount;
  }
}
