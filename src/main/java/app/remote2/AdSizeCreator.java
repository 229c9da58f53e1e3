/*
 * Rebuilds an AdSize from a parcel written by AdSize.writeToParcel. It reads field headers until
 * the end position of the object, stores each known field number in a local and skips unknown
 * ones. It then calls AdSize's field constructor with the collected values.
 */
package app.remote2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class AdSizeCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the position where this object's data ends; the loop below
        // stops there.
        int r10 = ParcelReader.validateObjectHeader(parcel);
        // Defaults apply to any field absent from the parcel: null descriptor and children, zeros
        // and false. A missing fluid field therefore reads as false here, even though AdSize()
        // sets it to true.
        String str = null;
        AdSize[] adSizeArr = null;
        int i10 = 0;
        int i11 = 0;
        boolean z9 = false;
        int i12 = 0;
        int i13 = 0;
        boolean z10 = false;
        boolean z11 = false;
        boolean z12 = false;
        boolean z13 = false;
        boolean z14 = false;
        boolean z15 = false;
        boolean z16 = false;
        boolean z17 = false;
        boolean z18 = false;
        while (parcel.dataPosition() < r10) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field number, while the
            // full header is passed to each reader.
            switch ((char) readInt) {
                case 2:
                    str = ParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    i10 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 4:
                    i11 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 5:
                    z9 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 6:
                    i12 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 7:
                    i13 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 8:
                    // Nested sizes are read with AdSize.CREATOR, which is an instance of this
                    // class, so child arrays decode recursively.
                    adSizeArr = ParcelReader.createTypedArray(parcel, readInt, AdSize.CREATOR);
                    break;
                case 9:
                    z10 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 10:
                    z11 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 11:
                    z12 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 12:
                    z13 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 13:
                    z14 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 14:
                    z15 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 15:
                    z16 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 16:
                    z17 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                default:
                    // Unknown field numbers are skipped, so a parcel carrying extra fields still
                    // decodes.
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // ensureAtEnd checks that reading stopped at the object's end position before the result
        // is built.
        ParcelReader.ensureAtEnd(parcel, r10);
        return new AdSize(str, i10, i11, z9, i12, i13, adSizeArr, z10, z11, z12, z13, z14, z15, z16, z17);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i10) {
        return new AdSize[i10];
    }
}
