/*
 * Defines a binder interface with a single call that returns an Account. Its Stub's asInterface
 * turns an IBinder into an AccountAccessor. It returns the in-process object when the binder
 * carries a local interface for the descriptor from the string table, and otherwise wraps the
 * binder in an AccountAccessorProxy. A null binder gives null.
 */
package app.base;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.strings.StringTable;
import app.core2.RemoteStub2;

public interface AccountAccessor extends IInterface {

  Account getAccount() throws RemoteException;

  public abstract static class Stub extends RemoteStub2 implements AccountAccessor {
    protected Stub() {
      super(null);
    }

    public static AccountAccessor asInterface(IBinder iBinder) {
      if (iBinder == null) {
        return null;
      }
      IInterface localInterface =
          iBinder.queryLocalInterface(StringTable.decode("", ""));
      if (localInterface instanceof AccountAccessor) {
        return (AccountAccessor) localInterface;
      } else {
        return new AccountAccessorProxy(iBinder);
      }
    }
  }
}
