/*
 * Parcelable carrier of connection settings: a RequestOptions, two flags, two int arrays and a
 * count. writeToParcel emits each field under a fixed id from 1 to 6, between writeHeader and
 * completeHeader. OptionsCreator is the CREATOR that reads it back, so these ids and types have to
 * stay in step with it.
 */
package app.base;

import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

public final class ConnectionInfo extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ConnectionInfo> CREATOR = new OptionsCreator();
  /**
   * CallbackStub reads this as the candidate options for ConfigSingleton and treats null as
   * absent.
   */
  public final RequestOptions settings;
  public final boolean consentRequired;
  public final boolean forceRefresh;
  public final int[] scopeIds;
  public final int count;
  public final int[] featureIds;

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The position returned by writeHeader must be handed to completeHeader after the last field
    // is written.
    int headerPosition = ParcelColorHelper.writeHeader(dest, 20293);
    ParcelColorHelper.writeParcelable(dest, 1, this.settings, flags);
    ParcelColorHelper.writeBoolean(dest, 2, this.consentRequired);
    ParcelColorHelper.writeBoolean(dest, 3, this.forceRefresh);
    ParcelColorHelper.writeIntArray(dest, 4, this.scopeIds);
    ParcelColorHelper.writeIntValue(dest, 5, this.count);
    ParcelColorHelper.writeIntArray(dest, 6, this.featureIds);
    ParcelColorHelper.completeHeader(dest, headerPosition);
  }

  public ConnectionInfo(RequestOptions settings, boolean consentRequired, boolean forceRefresh,
      int[] scopeIds, int count, int[] featureIds) {
    this.settings = settings;
    this.consentRequired = consentRequired;
    this.forceRefresh = forceRefresh;
    this.scopeIds = scopeIds;
    this.count = count;
    this.featureIds = featureIds;
  }
}
