/*
 * Parcelable creator that rebuilds a SchemeDataSet from a parcel and allocates typed SchemeDataSet
 * arrays.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelFactory implements Parcelable.Creator {
  @Override
  public Object createFromParcel(Parcel source) {
    return new SchemeDataSet(source);
  }

  @Override
  public Object[] newArray(int size) {
    return new SchemeDataSet[size];
  }
}
