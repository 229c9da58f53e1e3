/*
 * A parcel creator that rebuilds a SessionInfo from a parcel and makes typed SessionInfo arrays of
 * the requested size.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

public final class DataCreator implements Parcelable.Creator {

  public DataCreator() {
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new SessionInfo(parcel);
  }

  @Override
  public final Object[] newArray(int i) {
    return new SessionInfo[i];
  }
}
