/*
 * Client side of AccountAccessor. getAccount sends transaction code 2 over the wrapped binder
 * through the RemoteProxy4 helpers and reads an Account back from the reply.
 */
package app.base;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.StringTable;
import app.core2.ParcelUtils;
import app.core2.RemoteProxy4;

public final class AccountAccessorProxy extends RemoteProxy4 implements AccountAccessor {
  public AccountAccessorProxy(IBinder binder) {
    super(binder, StringTable.decode("", ""));
  }

  @Override
  public final Account getAccount() throws RemoteException {
    Parcel parcel = obtainRequestParcel();
    parcel = transactForReply(2, parcel);
    Account account = (Account) ParcelUtils.readParcelable(parcel, Account.CREATOR);
    // The reply is recycled only after the Account has been read from it, so these two steps
    // cannot swap.
    parcel.recycle();
    return account;
  }
}
