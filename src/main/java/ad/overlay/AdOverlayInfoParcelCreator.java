/*
 * Rebuilds an AdOverlayInfoParcel from a Parcel written in the tagged-field format that
 * ParcelReader reads. The loop reads up to the position readHeader returned, taking one field
 * header at a time and routing it by id to a typed reader. finishReading is then given that same
 * end position. Fields may arrive in any order or be missing. Missing ones keep their null, false
 * or 0 defaults before everything is passed by position to the AdOverlayInfoParcel constructor.
 */
package ad.overlay;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import app.core2.AdConfig;

import app.parcel.ParcelReader;

import ads.webview.AdConfigParcel;

public final class AdOverlayInfoParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // headerSize works as an end offset compared against dataPosition, not as a byte count
        // starting from zero.
        int headerSize = ParcelReader.readHeader(parcel);
        AdOverlayInfo consentSettings = null;
        IBinder wrapper1 = null, wrapper2 = null, wrapper3 = null, wrapper4 = null;
        String string1 = null;

        boolean flag = false;
        String string2 = null;
        IBinder wrapper5 = null;

        AdConfig appMetadata = null;
        String string3 = null;
        String string4 = null;
        AdConfigParcel overlayOptions = null;
        int int1 = 0, int2 = 0;
        IBinder wrapper6 = null;
        String string5 = null;
        IBinder wrapper7 = null, wrapper8 = null, wrapper9 = null, wrapper10 = null;
        String string6 = null, string7 = null;
        IBinder wrapper11 = null, wrapper12 = null;

        // Each iteration reads one header int, and the reader in the matching case consumes that
        // field's payload.
        while (parcel.dataPosition() < headerSize) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) header) {
                case 2: consentSettings = ParcelReader.readParcelable(parcel, header, AdOverlayInfo.CREATOR); break;
                case 3: wrapper1 = ParcelReader.readBinder(parcel, header); break;
                case 4: wrapper2 = ParcelReader.readBinder(parcel, header); break;
                case 5: wrapper3 = ParcelReader.readBinder(parcel, header); break;
                case 6: wrapper4 = ParcelReader.readBinder(parcel, header); break;
                case 7: string1 = ParcelReader.readString(parcel, header); break;
                case 8: flag = ParcelReader.readBoolean(parcel, header); break;
                case 9: string2 = ParcelReader.readString(parcel, header); break;
                case 10: wrapper5 = ParcelReader.readBinder(parcel, header); break;
                case 11: int1 = ParcelReader.readInt(parcel, header); break;
                case 12: int2 = ParcelReader.readInt(parcel, header); break;
                case 13: string3 = ParcelReader.readString(parcel, header); break;
                case 14: appMetadata = ParcelReader.readParcelable(parcel, header, AdConfig.CREATOR); break;
                // Id 15 has no case, so, like any other unlisted id, it falls through to the
                // default branch and is skipped.
                case 16: string4 = ParcelReader.readString(parcel, header); break;
                case 17: overlayOptions = ParcelReader.readParcelable(parcel, header, AdConfigParcel.CREATOR); break;
                case 18: wrapper6 = ParcelReader.readBinder(parcel, header); break;
                case 19: string5 = ParcelReader.readString(parcel, header); break;
                case 20: wrapper7 = ParcelReader.readBinder(parcel, header); break;
                case 21: wrapper8 = ParcelReader.readBinder(parcel, header); break;
                case 22: wrapper9 = ParcelReader.readBinder(parcel, header); break;
                case 23: wrapper10 = ParcelReader.readBinder(parcel, header); break;
                case 24: string6 = ParcelReader.readString(parcel, header); break;
                case 25: string7 = ParcelReader.readString(parcel, header); break;
                case 26: wrapper11 = ParcelReader.readBinder(parcel, header); break;
                case 27: wrapper12 = ParcelReader.readBinder(parcel, header); break;
                // Skipping unknown ids means parcels written with extra fields can still be read.
                default: ParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        ParcelReader.finishReading(parcel, headerSize);
        // The argument order must match the constructor's parameter order exactly. Field ids are
        // not passed along, so swapping two values of the same type, such as two IBinders, would
        // still compile but assign the wrong values.
        return new AdOverlayInfoParcel(consentSettings, wrapper1, wrapper2, wrapper3, wrapper4, string1, flag, string2, wrapper5, int1, int2, string3, appMetadata, string4, overlayOptions,
                wrapper6, string5, wrapper7, wrapper8, wrapper9, wrapper10, string6, string7, wrapper11, wrapper12);
    }

    @Override
    public final Object[] newArray(int size) {
        // Required by Parcelable.Creator for unparcelling arrays. The new array's entries start as
        // null.
        return new AdOverlayInfoParcel[size];
    }
}
