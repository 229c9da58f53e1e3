/*
 * Rebuilds a ConditionalPropertyParcel from a parcel laid out as a header followed by tagged
 * fields. readHeader returns the end position; the loop reads each field header and switches on
 * its field id. Ids 2 to 12 fill the matching constructor argument, and any other id is skipped,
 * so unknown fields are tolerated. Absent fields keep their defaults of null, 0 or false.
 * checkHeaderEnd then validates the final position against end.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class ConditionalPropertyCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String name = null;
        // end is the parcel position where this object's fields stop; the loop must not read past
        // it.
        int end = ParcelReader.readHeader(parcel);
        long timeToLive = 0;
        boolean active = false;
        long creationTimestamp = 0;
        long triggerTimeout = 0;
        String origin = null;
        UserAttribute userAttribute = null;
        String triggerEventName = null;
        RequestRecord timedOutEvent = null;
        RequestRecord expiredEvent = null;
        RequestRecord timedOutEventPayload = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits as the field id; for example, header
            // 0x10004 becomes 4 and reads userAttribute.
            switch ((char) header) {
                case 2:
                    name = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    origin = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    userAttribute = ParcelReader.readParcelable(parcel, header, UserAttribute.CREATOR);
                    break;
                case 5:
                    creationTimestamp = ParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    active = ParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    triggerEventName = ParcelReader.readString(parcel, header);
                    break;
                case 8:
                    timedOutEvent = ParcelReader.readParcelable(parcel, header, RequestRecord.CREATOR);
                    break;
                case 9:
                    triggerTimeout = ParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    expiredEvent = ParcelReader.readParcelable(parcel, header, RequestRecord.CREATOR);
                    break;
                case 11:
                    timeToLive = ParcelReader.readLong(parcel, header);
                    break;
                case 12:
                    timedOutEventPayload = ParcelReader.readParcelable(parcel, header, RequestRecord.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped so the rest of the fields can still be read.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.checkHeaderEnd(parcel, end);
        return new ConditionalPropertyParcel(name, origin, userAttribute, creationTimestamp, active, triggerEventName, timedOutEvent, triggerTimeout, expiredEvent, timeToLive, timedOutEventPayload);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConditionalPropertyParcel[i];
    }
}
