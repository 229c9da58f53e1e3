/*
 * Rebuilds a ServiceConfig from a parcel that holds a sequence of tagged fields. The value from
 * ParcelReader.readHeader bounds the loop. Each pass reads one field header int and hands it to
 * the typed reader for its tag, and unknown tags are skipped. Fields missing from the parcel keep
 * their defaults: zero or null, except minVer, which stays -1. After the loop, checkFullyRead gets
 * the same bound before the config is built.
 */
package app.base;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class ConnectInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is compared with dataPosition(), so it acts as the end position of
        // this object's fields.
        int header = ParcelReader.readHeader(parcel);
        int id = 0;
        int port = 0;
        int flags = 0;
        long timeout = 0;
        long interval = 0;
        String host = null;
        String path = null;
        int retry = 0;
        // Unlike the other numeric fields, minVer falls back to -1 rather than 0 when tag 9 is
        // absent.
        int minVer = -1;
        while (parcel.dataPosition() < header) {
            int field = parcel.readInt();
            // The char cast keeps only the low 16 bits of the field header. For example, a header
            // of 0x00080006 selects case 6 (host). The full header is still passed to each reader.
            switch ((char) field) {
                case 1:
                    id = ParcelReader.readInt(parcel, field);
                    break;
                case 2:
                    port = ParcelReader.readInt(parcel, field);
                    break;
                case 3:
                    flags = ParcelReader.readInt(parcel, field);
                    break;
                case 4:
                    timeout = ParcelReader.readLong(parcel, field);
                    break;
                case 5:
                    interval = ParcelReader.readLong(parcel, field);
                    break;
                case 6:
                    host = ParcelReader.readString(parcel, field);
                    break;
                case 7:
                    path = ParcelReader.readString(parcel, field);
                    break;
                case 8:
                    retry = ParcelReader.readInt(parcel, field);
                    break;
                case 9:
                    minVer = ParcelReader.readInt(parcel, field);
                    break;
                default:
                    // Skipping instead of throwing lets the loop move past tags this creator does
                    // not handle and keep reading later fields.
                    ParcelReader.skipUnknownField(parcel, field);
                    break;
            }
        }
        ParcelReader.checkFullyRead(parcel, header);
        return new ServiceConfig(id, port, flags, timeout, interval, host, path, retry, minVer);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array is typed to ServiceConfig to match the objects createFromParcel builds,
        // although both methods are declared with Object.
        return new ServiceConfig[size];
    }
}
