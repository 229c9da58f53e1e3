/*
 * Parcelable value holding a label string, count, flags, start and end times, and child
 * ParcelableLabel objects. writeToParcel and the Parcel constructor use the same field order, so
 * the two must change together. equals compares all six fields while hashCode mixes all but the
 * children.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import text.MessageBuilder;

public final class ParcelableSlice extends ParcelableLabel {

    public static final Parcelable.Creator<ParcelableSlice> CREATOR = new DatabaseWrapper();

    public final long startTime;
    public final int count;
    public final int flags;
    public final long endTime;
    public final String label3;
    public final ParcelableLabel[] children;

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        } else if(object != null && ParcelableSlice.class == object.getClass()) {
            ParcelableSlice other = (ParcelableSlice)object;
            // Uses class equality rather than instanceof. MediaUtil.areEqual compares the labels
            // and Arrays.equals compares the children element by element.
            return(this.count == other.count)
                    && (this.flags == other.flags) && (this.startTime == other.startTime)
                    && (this.endTime == other.endTime)
                    && (MediaUtil.areEqual(this.label3, other.label3)) && (Arrays.equals(this.children, other.children));
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // 527 is 17 times 31, and longs are cut to their low 32 bits. With count 1, flags and
        // times 0 and no label3, the steps give 528, 16368, 507408, 15729648, then 487619088.
        int result = 527 + this.count;
        result = result * 31 + this.flags;
        result = result * 31 + (int)this.startTime;
        result = result * 31 + (int)this.endTime;
        result = result * 31;
        int i;
        if(this.label3 != null) {
            i = this.label3.hashCode();
        } else {
            i = 0;
        }
        return result + i;
    }

    public ParcelableSlice(Parcel parcel) {
        // The superclass gets a label built by MessageBuilder, not label3; the other constructor
        // does the same.
        super(MessageBuilder.build("", ""));
        this.label3 = parcel.readString();
        this.count = parcel.readInt();
        this.flags = parcel.readInt();
        this.startTime = parcel.readLong();
        this.endTime = parcel.readLong();
        // The child count comes before the children, and each child is read with ParcelableLabel's
        // class loader.
        int i = parcel.readInt();
        this.children = new ParcelableLabel[i];
        for (int j = 0; j < i; j++) {
            this.children[j] = (ParcelableLabel)parcel.readParcelable(ParcelableLabel.class.getClassLoader());
        }
    }

    public ParcelableSlice(String label3, int count, int flags, long startTime, long endTime, ParcelableLabel[] children) {
        super(MessageBuilder.build("", ""));
        this.label3 = label3;
        this.count = count;
        this.flags = flags;
        this.startTime = startTime;
        this.endTime = endTime;
        this.children = children;
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeString(this.label3);
        parcel.writeInt(this.count);
        parcel.writeInt(this.flags);
        parcel.writeLong(this.startTime);
        parcel.writeLong(this.endTime);
        // The length goes first so the reading constructor knows how many children follow;
        // children must be non-null here.
        parcel.writeInt(this.children.length);
        ParcelableLabel[] items;
        int i = (items = this.children).length;
        for (int j = 0; j < i; j++) {
            parcel.writeParcelable(items[j], 0);
        }
    }
}
