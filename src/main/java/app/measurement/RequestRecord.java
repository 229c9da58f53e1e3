/*
 * Parcelable event request holding a name, parameters, a label and a timestamp; it is written and
 * read through RequestRecordCreator.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;
import app.base.Preconditions;
import app.parcel.AbstractSafeParcelable;
import app.strings.StringDecoder;

public final class RequestRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RequestRecord> CREATOR = new RequestRecordCreator();
    public final String name;
    public final EventParams2 detail;
    public final String label;
    public final long timestamp;

    /**
     * Copies name, detail and label from other but takes the given timestamp; detail is the same
     * object, not a copy, so both records share it.
     */
    public RequestRecord(RequestRecord other, long timestamp) {
        Preconditions.checkNotNull(other);
        this.name = other.name;
        this.detail = other.detail;
        this.label = other.label;
        this.timestamp = timestamp;
    }

    public RequestRecord(String name, EventParams2 detail, String label, long timestamp) {
        this.name = name;
        this.detail = detail;
        this.label = label;
        this.timestamp = timestamp;
    }

    /**
     * The text is the label, then the name, then String.valueOf of the detail, joined by fixed
     * decoded pieces; a null detail prints as "null".
     */
    public final String toString() {
        String str = this.label;
        String str2 = this.name;
        String valueOf = String.valueOf(this.detail);
        StringBuilder sb = new StringBuilder(StringDecoder.decode("", ""));
        sb.append(str);
        sb.append(StringDecoder.decode("", ""));
        sb.append(str2);
        sb.append(StringDecoder.decode("", ""));
        sb.append(valueOf);
        return sb.toString();
    }

    /**
     * Delegates to RequestRecordCreator.writeRecord, so the field ids written here match those
     * createFromParcel reads back.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        RequestRecordCreator.writeRecord(this, parcel, flags);
    }
}
