/*
 * Parcelable, immutable-length list of metadata entries with a duration in microseconds. append
 * and merge return new lists rather than changing this one, and return this itself when there is
 * nothing to add. The parcel constructor reads the count, the entries and then the duration, which
 * is the exact order writeToParcel writes them.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import app.strings.MessageBuilder;

import java.util.Arrays;
import java.util.List;

public final class TrackList implements Parcelable {
    public static final Parcelable.Creator<TrackList> CREATOR = new ParcelCreator();
    public final long durationUs;
    public final MetadataEntry[] tracks;

    public TrackList(Parcel parcel) {
        // A negative count from a malformed parcel makes the array allocation throw
        // NegativeArraySizeException.
        this.tracks = new MetadataEntry[parcel.readInt()];
        int i = 0;
        while (true) {
            MetadataEntry[] entries = this.tracks;
            if (i >= entries.length) {
                this.durationUs = parcel.readLong();
                return;
            } else {
                entries[i] = (MetadataEntry) parcel.readParcelable(MetadataEntry.class.getClassLoader());
                i++;
            }
        }
    }

    public final TrackList append(MetadataEntry... added) {
        if (added.length == 0) {
            return this;
        }
        long durationUs = this.durationUs;
        MetadataEntry[] existing = this.tracks;
        int sdkInt = MediaUtil.sdkInt;
        int length = existing.length;
        int addedLength = added.length;
        // The existing entries come first and the added ones follow. The duration is kept
        // unchanged.
        Object[] combined = Arrays.copyOf(existing, length + addedLength);
        System.arraycopy(added, 0, combined, length, addedLength);
        return new TrackList(durationUs, (MetadataEntry[]) combined);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Matching on the exact class rather than instanceof keeps equals symmetric.
        if (obj != null && TrackList.class == obj.getClass()) {
            TrackList trackList = (TrackList) obj;
            if (Arrays.equals(this.tracks, trackList.tracks) && this.durationUs == trackList.durationUs) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long durationUs = this.durationUs;
        // The duration hash folds the high 32 bits into the low ones, giving the same value as
        // Long.hashCode.
        return (Arrays.hashCode(this.tracks) * 31) + ((int) (durationUs ^ (durationUs >>> 32)));
    }

    public final TrackList merge(TrackList trackList) {
        return trackList == null ? this : append(trackList.tracks);
    }

    @Override
    public final String toString() {
        String tracksText = Arrays.toString(this.tracks);
        // The duration text is omitted when durationUs is the sentinel Long.MIN_VALUE + 1, the
        // same value the List constructor uses.
        String durationText = this.durationUs == -9223372036854775807L ? "" : com.applovin.exoplayer2.common.base.e_2.a("", "", new StringBuilder(), this.durationUs);
        StringBuilder sb = new StringBuilder();
        sb.append(MessageBuilder.decode("", ""));
        sb.append(tracksText);
        sb.append(durationText);
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.tracks.length);
        for (MetadataEntry metadataEntry : this.tracks) {
            parcel.writeParcelable(metadataEntry, 0);
        }
        parcel.writeLong(this.durationUs);
    }

    public TrackList(List list) {
        this(-9223372036854775807L, (MetadataEntry[]) list.toArray(new MetadataEntry[0]));
    }

    public TrackList(long durationUs, MetadataEntry... tracks) {
        this.durationUs = durationUs;
        // The array passed in is stored without copying, so later changes the caller makes to it
        // show up in this list.
        this.tracks = tracks;
    }
}
