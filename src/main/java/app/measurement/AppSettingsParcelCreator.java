/*
 * Turns a length-prefixed parcel into a ConditionalUserProperty by reading tagged fields until the
 * end offset from the header is reached. Each field carries its own header, whose low 16 bits pick
 * a local variable to fill. Fields that are absent keep the defaults set before the loop. Unknown
 * ids are skipped, and the values are then passed to the constructor by position.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

import java.util.ArrayList;

public final class AppSettingsParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the absolute data position where this object's payload ends, and
        // it bounds the loop below.
        int end = ParcelReader.readHeader(parcel);
        String stringField25 = "";
        String stringField26 = "";
        // Fields 9 and 16 default to true, so an absent tag reads as enabled, unlike fields 10 and
        // 18.
        boolean booleanField9 = true;
        boolean booleanField16 = true;
        boolean booleanField10 = false;
        int intField15 = 0;
        boolean booleanField18 = false;
        long longField6 = 0L;
        long longField7 = 0L;
        long longField13 = 0L;
        long longField14 = 0L;
        long longField22 = 0L;
        String stringField2 = null;
        String stringField3 = null;
        String stringField4 = null;
        String stringField5 = null;
        String stringField8 = null;
        String stringField12 = null;
        String stringField19 = null;
        Boolean booleanField21 = null;
        ArrayList<String> stringListField23 = null;
        String stringField24 = null;
        String stringField27 = null;
        // When field 11 is absent it stays at Integer.MIN_VALUE widened to a long, rather than
        // zero.
        long longField11 = -2147483648L;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits as the field id; for example, a header of
            // 0x0004000A gives 10 and lands on case 10.
            switch ((char) header) {
                case 2:
                    stringField2 = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    stringField3 = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    stringField4 = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    stringField5 = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    longField6 = ParcelReader.readLong(parcel, header);
                    break;
                case 7:
                    longField7 = ParcelReader.readLong(parcel, header);
                    break;
                case 8:
                    stringField8 = ParcelReader.readString(parcel, header);
                    break;
                case 9:
                    booleanField9 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    booleanField10 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    longField11 = ParcelReader.readLong(parcel, header);
                    break;
                case 12:
                    stringField12 = ParcelReader.readString(parcel, header);
                    break;
                case 13:
                    longField13 = ParcelReader.readLong(parcel, header);
                    break;
                case 14:
                    longField14 = ParcelReader.readLong(parcel, header);
                    break;
                case 15:
                    intField15 = ParcelReader.readInt(parcel, header);
                    break;
                case 16:
                    booleanField16 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 18:
                    booleanField18 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 19:
                    stringField19 = ParcelReader.readString(parcel, header);
                    break;
                case 21: {
                    // A zero size means the nullable boolean was not written.
                    int size = ParcelReader.readSize(parcel, header);
                    if (size == 0) {
                        booleanField21 = null;
                        break;
                    }
                    // A present value must be exactly four bytes, and any nonzero int is read as
                    // true.
                    ParcelReader.checkSize(parcel, size, 4);
                    booleanField21 = parcel.readInt() != 0;
                    break;
                }
                case 22:
                    longField22 = ParcelReader.readLong(parcel, header);
                    break;
                case 23:
                    stringListField23 = ParcelReader.readStringList(parcel, header);
                    break;
                case 24:
                    stringField24 = ParcelReader.readString(parcel, header);
                    break;
                case 25:
                    stringField25 = ParcelReader.readString(parcel, header);
                    break;
                case 26:
                    stringField26 = ParcelReader.readString(parcel, header);
                    break;
                case 27:
                    stringField27 = ParcelReader.readString(parcel, header);
                    break;
                // Ids with no case, including 17 and 20, are skipped using their header, so extra
                // fields do not stop the later ones from being read.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end offset, so a short or overlong field is
        // caught here.
        ParcelReader.finishHeader(parcel, end);
        // The arguments are positional and follow ascending field id, so the constructor's
        // parameter order must stay in step with this list.
        return new ConditionalUserProperty(stringField2, stringField3, stringField4, stringField5, longField6, longField7, stringField8, booleanField9, booleanField10, longField11, stringField12, longField13, longField14, intField15, booleanField16, booleanField18, stringField19, booleanField21, longField22, stringListField23, stringField24, stringField25, stringField26, stringField27);
    }

    @Override
    public final Object[] newArray(int i) {
        // Sizes the array for Parcelable arrays; its elements start as null.
        return new ConditionalUserProperty[i];
    }
}
