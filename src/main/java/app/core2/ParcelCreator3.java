/*
 * Rebuilds ParcelData from a Parcel for Android's Parcelable mechanism, and allocates typed arrays
 * of the requested size.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator3 implements Parcelable.Creator<ParcelData> {
  @Override
  public ParcelData createFromParcel(Parcel parcel) {
    return new ParcelData(parcel);
  }

  @Override
  public ParcelData[] newArray(int size) {
    return new ParcelData[size];
  }
}
