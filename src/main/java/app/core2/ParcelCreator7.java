/*
 * Parcelable creator that rebuilds PairParcelable instances from a Parcel and allocates typed
 * arrays of them.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator7 implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      return new PairParcelable(parcel);
   }

   @Override
   public final Object[] newArray(int size) {
      return new PairParcelable[size];
   }
}
