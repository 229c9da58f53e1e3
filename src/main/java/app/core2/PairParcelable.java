/*
 * A two-string ParcelableEntry that can be rebuilt from a Parcel through CREATOR, the static field
 * the Android Parcelable protocol looks up.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

public final class PairParcelable extends ParcelableEntry {

  public static final Parcelable.Creator<PairParcelable> CREATOR = new ParcelCreator7();

  public PairParcelable(Parcel parcel) {
    super(parcel);
  }

  public PairParcelable(String str, String str2) {
    super(str, str2);
  }
}
