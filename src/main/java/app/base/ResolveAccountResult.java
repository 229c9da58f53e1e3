/*
 * Parcelable result of resolving an account: a version, an optional AccountAccessor binder, an
 * ApiStatus and two flags. writeToParcel emits fields 1 to 5 in the layout
 * ResolveAccountResultCreator reads back. Equality looks only at the status and at the accessor
 * recovered from the binder, ignoring the version and both flags.
 */
package app.base;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.ApiStatus;
import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

public final class ResolveAccountResult extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ResolveAccountResult> CREATOR =
      new ResolveAccountResultCreator();
  public final boolean accountResolved;
  public final int version;
  public final boolean permissionGranted;
  public final ApiStatus connectionResult;
  public final IBinder accountBinder;

  public ResolveAccountResult(int version, IBinder accountBinder,
      ApiStatus connectionResult, boolean accountResolved,
      boolean permissionGranted) {
    this.version = version;
    this.accountBinder = accountBinder;
    this.connectionResult = connectionResult;
    this.accountResolved = accountResolved;
    this.permissionGranted = permissionGranted;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == null) {
      return false;
    } else if (this == obj) {
      return true;
    } else if (!(obj instanceof ResolveAccountResult)) {
      return false;
    } else {
      ResolveAccountResult other = (ResolveAccountResult) obj;
      // The receiver's connectionResult must be non-null because its equals is called directly.
      // Two results with equal status and equal accessors count as equal even if their version or
      // flags differ.
      return connectionResult.equals(other.connectionResult)
          && ObjectHelper.equal(getAccountAccessor(),
          other.getAccountAccessor());
    }
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The ids written here must match the switch cases in ResolveAccountResultCreator, and the
    // header position closes the block in completeHeader.
    int headerPosition = ParcelColorHelper.writeHeader(dest, 20293);
    ParcelColorHelper.writeIntValue(dest, 1, version);
    ParcelColorHelper.writeBinder(dest, 2, accountBinder);
    ParcelColorHelper.writeParcelable(dest, 3, connectionResult, flags);
    ParcelColorHelper.writeBoolean(dest, 4, accountResolved);
    ParcelColorHelper.writeBoolean(dest, 5, permissionGranted);
    ParcelColorHelper.completeHeader(dest, headerPosition);
  }

  public final AccountAccessor getAccountAccessor() {
    IBinder binder = this.accountBinder;
    // With a binder, each call goes through asInterface, which gives the in-process object or a
    // new AccountAccessorProxy.
    return binder == null ? null : AccountAccessor.Stub.asInterface(binder);
  }
}
