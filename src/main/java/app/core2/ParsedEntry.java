/*
 * Holds a text frame's id and text, and writes, reads, compares and hashes them in one field
 * order.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/** A text frame: its id and the text it carries. */
public final class ParsedEntry extends ParcelableLabel {
    public static final Parcelable.Creator<ParsedEntry> CREATOR = new ItemCreator();
    public final String value;

    public ParsedEntry(String id, String value) {
        super(id);
        this.value = value;
    }

    /**
     * Reads the id, then the text, the order writeToParcel writes them, so both sides must change
     * together.
     */
    public ParsedEntry(Parcel parcel) {
        super(parcel.readString());
        this.value = parcel.readString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ParsedEntry.class != obj.getClass()) {
            return false;
        }
        ParsedEntry other = (ParsedEntry) obj;
        // The text may be null and is compared null-safely.
        return label.equals(other.label) && Objects.equals(value, other.value);
    }

    @Override
    public final int hashCode() {
        // 527 is 17 times 31; for an id hashing to 1 and a null text the result is 528 times 31,
        // which is 16368.
        return (527 + label.hashCode()) * 31 + (value != null ? value.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return label + ": value=" + value;
    }
}
