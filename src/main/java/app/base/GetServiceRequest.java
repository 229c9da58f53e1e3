/*
 * Parcelable request describing the service a client wants, with its package, scopes, extras,
 * account and feature lists. The constructor turns nulls into shared empty arrays or a new Bundle
 * and may substitute the package name. It resolves the account by version: below 2 it asks a
 * remote AccountAccessor, otherwise it keeps the account and binder it was given. Serialization is
 * delegated to ClientParamsCreator.
 */
package app.base;

import android.accounts.Account;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import app.common.VersionInfo;
import app.parcel.AbstractSafeParcelable;
import app.strings.StringTable;

import com.google.android.gms.common.api.Scope;

public final class GetServiceRequest extends AbstractSafeParcelable {
  public static final Parcelable.Creator<GetServiceRequest> CREATOR = new ClientParamsCreator();
  /**
   * These shared zero-length arrays replace null scope and feature arguments, so readers of a
   * constructed request never get null arrays.
   */
  public static final Scope[] EMPTY_SCOPES = new Scope[0];
  public static final VersionInfo[] EMPTY_FEATURES = new VersionInfo[0];
  public final int version;
  public int sessionId;
  public String packageName;
  public IBinder accountBinder;
  public Scope[] scopes;
  public Bundle extras;
  public Account account;

  public VersionInfo[] features;
  public VersionInfo[] optionalFeatures;
  public boolean hasAuthorization;
  public int flags;
  public boolean autoResolve;
  public String realClientName;
  public final int apiVersion;


  public GetServiceRequest(int version, int apiVersion, int sessionId, String packageName, IBinder accountBinder,
      Scope[] scopes, Bundle extras, Account account, VersionInfo[] features,
      VersionInfo[] optionalFeatures, boolean hasAuthorization, int flags, boolean autoResolve,
      String realClientName) {
    // Nulls are replaced before assignment, so scopes, extras, features and optionalFeatures are
    // never null after construction.
    if (scopes == null) {
      scopes = EMPTY_SCOPES;
    }
    if (extras == null) {
      extras = new Bundle();
    }
    if (features == null) {
      features = EMPTY_FEATURES;
    }
    if (optionalFeatures == null) {
      optionalFeatures = EMPTY_FEATURES;
    }
    this.version = version;
    this.apiVersion = apiVersion;
    this.sessionId = sessionId;
    // A package name equal to one table string is swapped for another; any other name, including
    // null, is kept as given.
    if (StringTable.decode("", "").equals(packageName)) {
      this.packageName = StringTable.decode("", "");
    } else {
      this.packageName = packageName;
    }
    // For example, version 1 with a non-null binder ends with the account from the remote call and
    // accountBinder null. Version 2 keeps both the account and the binder passed in.
    if (version < 2) {
      Account resolvedAccount = null;
      if (accountBinder != null) {
        AccountAccessor accessor = AccountAccessor.Stub.asInterface(accountBinder);
        int unused = ConnectionDefaults.ZERO;
        if (accessor != null) {
          // Clearing the calling identity makes the outgoing getAccount call carry this process's
          // identity rather than the incoming caller's. The finally block restores it even if the
          // call throws.
          long identity = Binder.clearCallingIdentity();
          try {
            resolvedAccount = accessor.getAccount();
          } catch (RemoteException e) {
            // A failed remote call is only logged, and the account stays null.
            Log.w(StringTable.decode("", ""), StringTable.decode("", ""));
          } finally {
            Binder.restoreCallingIdentity(identity);
          }
        }
      }

      this.account = resolvedAccount;
    } else {
      this.accountBinder = accountBinder;
      this.account = account;
    }

    this.scopes = scopes;
    this.extras = extras;
    this.features = features;
    this.optionalFeatures = optionalFeatures;
    this.hasAuthorization = hasAuthorization;
    this.flags = flags;
    this.autoResolve = autoResolve;
    this.realClientName = realClientName;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    ClientParamsCreator.writeToParcel(this, dest, flags);
  }

}
