/*
 * Immutable parcelable holding an id, two flags, a priority and a retry count. They are written as
 * tagged fields 1 to 5 and read back by FlagsParcelCreator.
 */
package app.base;

import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

public final class RequestOptions extends AbstractSafeParcelable {
  public static final Parcelable.Creator<RequestOptions> CREATOR = new FlagsParcelCreator();
  public final int id;
  public final boolean enabled;
  public final boolean verbose;
  public final int priority;
  public final int retries;

  /**
   * Arguments come in the order id, enabled, verbose, priority, retries. FlagsParcelCreator passes
   * field 4 fourth and field 5 fifth, so swapping these parameters would swap priority and retries
   * on read.
   */
  public RequestOptions(int i, boolean z, boolean z2, int i2, int i3) {
    this.id = i;
    this.enabled = z;
    this.verbose = z2;
    this.priority = i2;
    this.retries = i3;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // Each field id here must match the case label FlagsParcelCreator uses for the same value.
    int beginObjectHeader = ParcelColorHelper.writeHeader(parcel, 20293);
    ParcelColorHelper.writeIntValue(parcel, 1, this.id);
    ParcelColorHelper.writeBoolean(parcel, 2, this.enabled);
    ParcelColorHelper.writeBoolean(parcel, 3, this.verbose);
    ParcelColorHelper.writeIntValue(parcel, 4, this.priority);
    ParcelColorHelper.writeIntValue(parcel, 5, this.retries);
    ParcelColorHelper.completeHeader(parcel, beginObjectHeader);
  }
}
