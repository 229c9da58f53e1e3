/*
 * Immutable request that serializes itself into an Android Parcel in safe-parcelable form.
 * writeToParcel opens a header and writes seven fields under ids 1 to 7 in declaration order. It
 * then closes the header. Rebuilding from a parcel goes through CREATOR.
 */
package app.core2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class ParcelableRequest extends AbstractSafeParcelable {

  /**
   * Android looks up this static CREATOR field to rebuild instances from a parcel.
   */
  public static final Parcelable.Creator<ParcelableRequest> CREATOR = new BundleParcelCreator();
  public final String name;
  public final int version;
  public final Bundle extras;
  public final byte[] payload;
  public final boolean enabled;
  public final String origin;
  public final String token;

  public ParcelableRequest(String str, int i, Bundle bundle, byte[] bArr, boolean z, String str2, String str3) {
    this.name = str;
    this.version = i;
    this.extras = bundle;
    this.payload = bArr;
    this.enabled = z;
    this.origin = str2;
    this.token = str3;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The handle returned here must be passed to completeHeader after the last field is written.
    int j = ParcelColorHelper.writeHeader(parcel, 20293);
    // The ids 1 to 7 identify each field in the parcel, so renumbering one changes the layout that
    // readers expect.
    ParcelColorHelper.writeString(parcel, 1, this.name);
    ParcelColorHelper.writeIntValue(parcel, 2, this.version);
    ParcelColorHelper.writeBundle(parcel, 3, this.extras);
    ParcelColorHelper.writeByteArray(parcel, 4, this.payload);
    ParcelColorHelper.writeBoolean(parcel, 5, this.enabled);
    ParcelColorHelper.writeString(parcel, 6, this.origin);
    ParcelColorHelper.writeString(parcel, 7, this.token);
    ParcelColorHelper.completeHeader(parcel, j);
  }
}
