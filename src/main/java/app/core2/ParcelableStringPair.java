/*
 * A parcelable pair of account name and account type, written in a header-framed layout with
 * numbered fields.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class ParcelableStringPair extends AbstractSafeParcelable {
   /**
    * Android uses this creator to rebuild instances from a Parcel. Its field numbering must match
    * writeToParcel.
    */
   public static final Parcelable.Creator<ParcelableStringPair> CREATOR = new ParcelableStringPairCreator();
   public final String accountName;
   public final String accountType;

   public ParcelableStringPair(String accountName, String accountType) {
      this.accountName = accountName;
      this.accountType = accountType;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Writes the header first and keeps its position. completeHeader needs that position to
      // finish the frame once the fields are written.
      int header = ParcelColorHelper.writeHeader(parcel, 20293);
      // Fields 1 and 2 identify the name and the type when the data is read back.
      ParcelColorHelper.writeString(parcel, 1, this.accountName);
      ParcelColorHelper.writeString(parcel, 2, this.accountType);
      ParcelColorHelper.completeHeader(parcel, header);
   }
}
