/*
 * Rebuilds a SignInAccountRequest by reading tagged fields from a parcel until the end position
 * given by its header. Fields may arrive in any order: ids 1 to 4 fill the version, account,
 * session id and sign-in account, and any missing field keeps 0 or null.
 */
package app.base;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInAccountRequestCreator implements Parcelable.Creator<SignInAccountRequest> {
  @Override
  public final SignInAccountRequest createFromParcel(Parcel in) {
    int parcelableSize = ParcelReader.readHeader(in);
    int version = 0;
    Account account = null;
    int sessionId = 0;
    GoogleSignInAccount signInAccount = null;
    while (in.dataPosition() < parcelableSize) {
      int header = in.readInt();
      // The char cast keeps the low 16 bits of the tag for matching, and an unknown id is handed
      // to skipUnknownField instead of failing.
      switch ((char) header) {
        case 1:
          version = ParcelReader.readIntField(in, header);
          break;
        case 2:
          account = ParcelReader.readParcelableField(in, header, Account.CREATOR);
          break;
        case 3:
          sessionId = ParcelReader.readIntField(in, header);
          break;
        case 4:
          signInAccount =
              ParcelReader.readParcelableField(in, header, GoogleSignInAccount.CREATOR);
          break;
        default:
          ParcelReader.skipUnknownField(in, header);
          break;
      }
    }
    ParcelReader.checkHeaderEnd(in, parcelableSize);
    // The four-argument constructor keeps the parsed version, so a parcel without field 1 yields
    // version 0, not 2.
    return new SignInAccountRequest(version, account, sessionId, signInAccount);
  }

  @Override
  public final SignInAccountRequest[] newArray(int size) {
    return new SignInAccountRequest[size];
  }
}
