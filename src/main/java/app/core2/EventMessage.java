/*
 * Holds one event-message metadata entry (a scheme URI, a value, a timescale, a presentation time
 * in microseconds and a raw payload) and moves it across Parcels. writeToParcel writes the five
 * fields in the same order the Parcel constructor reads them, so the two must change together.
 * Equality compares all five fields, the payload by content, and hashCode mixes the same fields
 * and memoises the result in cachedHash.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import text.StringDecoder;

public final class EventMessage implements MetadataEntry {
    public static final Parcelable.Creator<EventMessage> CREATOR;
    /**
     * Memoised hash; 0 means not yet computed, so an entry whose hash really is 0 recomputes it on
     * every call.
     */
    public int cachedHash;
    public final byte[] messageData;
    public final long presentationTimeUs;
    public final String schemeIdUri;
    public final long timescale;
    public final String value;

    /**
     * Reads in the order writeToParcel writes: scheme, value, timescale, presentation time,
     * payload.
     */
    public EventMessage(Parcel parcel) {
        String readString = parcel.readString();
        int sdkInt = MediaUtil.SDK_INT;
        this.schemeIdUri = readString;
        this.value = parcel.readString();
        this.timescale = parcel.readLong();
        this.presentationTimeUs = parcel.readLong();
        this.messageData = parcel.createByteArray();
    }

    /**
     * Adds nothing to the builder, so this entry leaves built metadata unchanged.
     */
    @Override // app.core2.MetadataEntry
    public final void populate(MetadataBuilder builder) {
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match rather than instanceof means another MetadataEntry type with the
        // same fields never compares equal.
        if (obj == null || EventMessage.class != obj.getClass()) {
            return false;
        }
        EventMessage other = (EventMessage) obj;
        return this.timescale == other.timescale && this.presentationTimeUs == other.presentationTimeUs && MediaUtil.areEqual(this.schemeIdUri, other.schemeIdUri) && MediaUtil.areEqual(this.value, other.value) && Arrays.equals(this.messageData, other.messageData);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // All fields other than cachedHash are final, so a hash computed once stays valid for the
        // object's life.
        int hash = this.cachedHash;
        if (hash == 0) {
            String scheme = this.schemeIdUri;
            int hashCode = scheme != null ? scheme.hashCode() : 0;
            int partial = ((hashCode + 527) * 31) + (this.value != null ? this.value.hashCode() : 0);
            long timescale = this.timescale;
            long presentationTimeUs = this.presentationTimeUs;
            // Follows the 17/31 scheme, where 527 is 17*31; each long is folded to an int by
            // XORing its upper and lower 32 bits, so a timescale of 90000, which fits in the low
            // word, contributes 90000.
            hash = (((((partial * 31) + ((int) (timescale ^ (timescale >>> 32)))) * 31) + ((int) (presentationTimeUs ^ (presentationTimeUs >>> 32)))) * 31) + Arrays.hashCode(this.messageData);
            this.cachedHash = hash;
        }
        return hash;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // No file descriptors are written, so the flag set is 0.
        return 0;
    }

    @Override // java.lang.Object
    public final String toString() {
        String scheme = this.schemeIdUri;
        long presentationTimeUs = this.presentationTimeUs;
        long timescale = this.timescale;
        String value = this.value;
        // The payload bytes are left out of the text.
        return StringDecoder.decode("", "") + scheme + StringDecoder.decode("", "") + presentationTimeUs
                + StringDecoder.decode("", "") + timescale
                + StringDecoder.decode("", "") + value;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.schemeIdUri);
        parcel.writeString(this.value);
        parcel.writeLong(this.timescale);
        parcel.writeLong(this.presentationTimeUs);
        parcel.writeByteArray(this.messageData);
    }

    static {
        FormatBuilder firstBuilder = new FormatBuilder();
        firstBuilder.sampleMimeType = StringDecoder.decode("", "");
        firstBuilder.build();
        FormatBuilder secondBuilder = new FormatBuilder();
        secondBuilder.sampleMimeType = StringDecoder.decode("", "");
        secondBuilder.build();
        // Creator Android uses to rebuild instances from a Parcel; it goes through the Parcel
        // constructor.
        CREATOR = new EventMessageCreator();
    }
}
