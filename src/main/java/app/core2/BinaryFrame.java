/*
 * Immutable metadata entry holding a description, a byte payload and two ints, which travels
 * through an Android Parcel. writeToParcel writes description, payload, flags and level in that
 * order, and the Parcel constructor reads them back in the same order, so the two must change
 * together. Equality covers all four fields, with the payload compared by content, and the hash is
 * built from the same fields.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import app.text.MessageBuilder;
import app.util.checks.HashUtils;

public final class BinaryFrame implements MetadataEntry {
    
    public final String description;
    public final byte[] payload;
    public final int flags;
    public final int level;

    public BinaryFrame(String description, byte[] payload, int flags, int level) {
        this.description = description;
        this.payload = payload;
        this.flags = flags;
        this.level = level;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; any mismatch would shift
     * every later value.
     */
    public BinaryFrame(Parcel in) {
        this.description = in.readString();
        this.payload = in.createByteArray();
        this.flags = in.readInt();
        this.level = in.readInt();
    }

    
    /**
     * Adds nothing to the builder, so this entry contributes no values when metadata is populated.
     */
    @Override
    public final void populate(MetadataBuilder builder) {}

    
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || BinaryFrame.class != obj.getClass()) {
            return false;
        }
        BinaryFrame other = (BinaryFrame) obj;
        // Payloads are compared by content, so two frames holding separate arrays with equal bytes
        // are equal.
        return description.equals(other.description)
                && java.util.Arrays.equals(payload, other.payload)
                && flags == other.flags
                && level == other.level;
    }

    
    @Override
    public final int hashCode() {
        // Seeds the hash from the description; the payload hash is then added without a multiply
        // by 31, and the two ints are mixed in with the usual multiply-and-add.
        int result = HashUtils.combineHash(description, 527, 31);
        result = result + java.util.Arrays.hashCode(payload);
        result = 31 * result + flags;
        result = 31 * result + level;
        return result;
    }

    
    @Override
    public final String toString() {
        return MessageBuilder.build("", "") + description;
    }

    
    @Override
    public final int describeContents() {
        return 0;
    }

    
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeByteArray(payload);
        dest.writeInt(this.flags);
        dest.writeInt(level);
    }

    
    /**
     * Creator the Parcelable machinery uses to rebuild frames from a Parcel.
     */
    public static final Parcelable.Creator<BinaryFrame> CREATOR = new BinaryFrameCreator();
}
