/*
 * Parcelable creator that rebuilds a ParcelableEntry from a Parcel and allocates typed
 * ParcelableEntry arrays.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator2
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel src)
  {
    return new ParcelableEntry(src);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new ParcelableEntry[size];
  }
}
