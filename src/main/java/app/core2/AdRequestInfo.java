/*
 * Holds ten immutable option values and moves them across a Parcel as tagged fields. writeToParcel
 * writes each field under its own id, from 2 to 11, between writeHeader and completeHeader.
 * CREATOR reads headers until the recorded end, picks a field by its id and skips any id it does
 * not know. Fields missing from a parcel keep their defaults: gravity is 1, the other ints 0, the
 * booleans false and consentParams null. The second constructor copies every value straight from
 * an InfoFactory.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ParcelColorHelper;
import app.options.InfoFactory;
import app.parcel.AbstractSafeParcelable;
import app.parcel.ParcelReader;
import app.remote2.ConsentParams;

/**
 * The native ad options a request carries to the ad service: the ad-choices badge's corner, the video options and
 * whether image assets come as their addresses only.
 */
public final class AdRequestInfo extends AbstractSafeParcelable {
    /**
     * Reads fields in whatever order they appear; because each case only assigns a local, an id
     * seen twice keeps its last value.
     */
    public static final Parcelable.Creator<AdRequestInfo> CREATOR = new Parcelable.Creator<AdRequestInfo>() {
        @Override
        public AdRequestInfo createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            // This is the default when id 2 is absent, so a parcel holding only id 4 still yields
            // gravity 1, while level, source, type and limit fall back to 0.
            int gravity = 1;
            ConsentParams consentParams = null;
            boolean uriOnly = false;
            int level = 0;
            int source = 0;
            int type = 0;
            boolean personalized = false;
            boolean restricted = false;
            int limit = 0;
            boolean verified = false;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The char cast keeps only the low 16 bits as the field id, so a header of
                // 0x00080005 takes case 5.
                switch ((char) header) {
                    case 2:
                        gravity = ParcelReader.readInt(parcel, header);
                        break;
                    case 3:
                        consentParams = ParcelReader.readParcelable(parcel, header, ConsentParams.CREATOR);
                        break;
                    case 4:
                        uriOnly = ParcelReader.readBoolean(parcel, header);
                        break;
                    case 5:
                        level = ParcelReader.readInt(parcel, header);
                        break;
                    case 6:
                        source = ParcelReader.readInt(parcel, header);
                        break;
                    case 7:
                        type = ParcelReader.readInt(parcel, header);
                        break;
                    case 8:
                        personalized = ParcelReader.readBoolean(parcel, header);
                        break;
                    case 9:
                        restricted = ParcelReader.readBoolean(parcel, header);
                        break;
                    case 10:
                        limit = ParcelReader.readInt(parcel, header);
                        break;
                    case 11:
                        verified = ParcelReader.readBoolean(parcel, header);
                        break;
                    default:
                        // Skipping keeps the read position aligned on the next header, so a parcel
                        // carrying ids outside 2 to 11 still parses.
                        ParcelReader.skipUnknown(parcel, header);
                        break;
                }
            }
            // Takes the same end offset that readHeader returned, once every field has been
            // consumed.
            ParcelReader.finishHeader(parcel, end);
            return new AdRequestInfo(gravity, consentParams, uriOnly, level, source, type, personalized, restricted, limit, verified);
        }

        @Override
        public AdRequestInfo[] newArray(int size) {
            return new AdRequestInfo[size];
        }
    };

    public final int gravity;
    public final ConsentParams consentParams;
    public final boolean uriOnly;
    /** The options' version, their media aspect ratio, image orientation, the two image flags and the swipe settings. */
    public final int level;
    public final int source;
    public final int type;
    public final boolean personalized;
    public final boolean restricted;
    public final int limit;
    public final boolean verified;

    /**
     * Stores the values as given with no checks; CREATOR passes null for consentParams when id 3
     * is absent.
     */
    public AdRequestInfo(int gravity, ConsentParams consentParams, boolean uriOnly, int level, int source, int type,
            boolean personalized, boolean restricted, int limit, boolean verified) {
        this.gravity = gravity;
        this.consentParams = consentParams;
        this.uriOnly = uriOnly;
        this.level = level;
        this.source = source;
        this.type = type;
        this.personalized = personalized;
        this.restricted = restricted;
        this.limit = limit;
        this.verified = verified;
    }

    /**
     * Reads each field of options directly, so a null options throws NullPointerException before
     * the other constructor runs.
     */
    public AdRequestInfo(InfoFactory options) {
        this(options.gravity, options.consentParams, options.uriOnly, options.level, options.source, options.type,
                options.personalized, options.restricted, options.limit, options.verified);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // start marks where this object begins and is passed to completeHeader once every field is
        // written.
        int start = ParcelColorHelper.writeHeader(parcel, 20293);
        // Each id here must match its case in CREATOR; swapping two ids would, for example, read
        // level back into source.
        ParcelColorHelper.writeIntValue(parcel, 2, gravity);
        ParcelColorHelper.writeParcelable(parcel, 3, consentParams, flags);
        ParcelColorHelper.writeBoolean(parcel, 4, uriOnly);
        ParcelColorHelper.writeIntValue(parcel, 5, level);
        ParcelColorHelper.writeIntValue(parcel, 6, source);
        ParcelColorHelper.writeIntValue(parcel, 7, type);
        ParcelColorHelper.writeBoolean(parcel, 8, personalized);
        ParcelColorHelper.writeBoolean(parcel, 9, restricted);
        ParcelColorHelper.writeIntValue(parcel, 10, limit);
        ParcelColorHelper.writeBoolean(parcel, 11, verified);
        ParcelColorHelper.completeHeader(parcel, start);
    }
}
