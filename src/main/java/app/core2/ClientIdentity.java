/*
 * Moves a three-part version number through a Parcel in the safe-parcelable layout. writeToParcel
 * opens a header, writes major, minor and micro as fields 1, 2 and 3, then completes the header.
 * CREATOR reads the header's end position and walks field headers until it reaches that end,
 * routing each field by its id. Any field missing from the parcel stays 0 in the new object.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelReader;
import app.mediation2.VersionInfo;

/** A mediation adapter's version (major, minor, micro) as it crosses the binder from the adapter service. */
public final class ClientIdentity extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ClientIdentity> CREATOR = new Parcelable.Creator<ClientIdentity>() {
        @Override
        public ClientIdentity createFromParcel(Parcel parcel) {
            // The loop runs only up to end, so it stops at the end of this object's data even when
            // more data follows in the parcel.
            int end = ParcelReader.readHeader(parcel);
            int majorVersion = 0;
            int minorVersion = 0;
            int microVersion = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The cast to char keeps the low 16 bits of the header, which the switch uses as
                // the field id; the full header still goes to the readers.
                switch ((char) header) {
                    case 1: majorVersion = ParcelReader.readInt(parcel, header); break;
                    case 2: minorVersion = ParcelReader.readInt(parcel, header); break;
                    case 3: microVersion = ParcelReader.readInt(parcel, header); break;
                    // Unknown ids are skipped rather than rejected, so a parcel that has extra
                    // fields still reads.
                    default: ParcelReader.skipUnknownField(parcel, header); break;
                }
            }
            ParcelReader.finishReading(parcel, end);
            return new ClientIdentity(majorVersion, minorVersion, microVersion);
        }

        @Override
        public ClientIdentity[] newArray(int size) {
            return new ClientIdentity[size];
        }
    };

    public final int majorVersion;
    public final int minorVersion;
    public final int microVersion;

    public ClientIdentity(int majorVersion, int minorVersion, int microVersion) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.microVersion = microVersion;
    }

    /** An adapter's or its network's version as it crosses the binder. */
    public static ClientIdentity fromVersionInfo(VersionInfo versionInfo) {
        return new ClientIdentity(versionInfo.majorVersion, versionInfo.minorVersion, versionInfo.microVersion);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelColorHelper.writeHeader(parcel, 20293);
        ParcelColorHelper.writeIntValue(parcel, 1, this.majorVersion);
        ParcelColorHelper.writeIntValue(parcel, 2, this.minorVersion);
        ParcelColorHelper.writeIntValue(parcel, 3, this.microVersion);
        // This call must come after every field is written, since it closes the header opened at
        // the start of the method.
        ParcelColorHelper.completeHeader(parcel, header);
    }
}
