/*
 * A parcelable set of layout values with two ways to build it. The index-based constructor looks
 * up the enum type and the layout mode by position. The context-based constructor derives the
 * layout mode from a size string and fixes flag at 0. writeToParcel stores seven fields under ids
 * 1 to 7 between a header and its completion; type, layoutMode and context are not written.
 */
package app.core2;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;
import app.text.StringTable;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class ParcelableConfig extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ParcelableConfig> CREATOR = new ConfigCreator();

    @Nullable
    public final Context context;

    public final int typeOrdinal;
    public final ConfigType type;

    public final int minSize;
    public final int maxSize;
    public final int padding;

    public final String label;

    public final int sizeCode;
    public final int layoutMode;
    public final int flag;

    public ParcelableConfig(
            int typeCode,
            int minVal,
            int maxVal,
            int padding,
            String label,
            int sizeCode,
            int flag) {

        // typeCode indexes ConfigType.values() directly, so a code outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        ConfigType[] types = ConfigType.values();

        int[] flagValues =
                new int[]{1};

        // On this path context is always null; only the other constructor sets it.
        this.context = null;

        this.typeOrdinal = typeCode;
        this.type = types[typeCode];

        this.minSize = minVal;
        this.maxSize = maxVal;
        this.padding = padding;

        this.label = label;

        this.sizeCode = sizeCode;

        // sizeCode picks the layout mode by position: 0 gives 1, 1 gives 2, 2 gives 3, and any
        // other value throws ArrayIndexOutOfBoundsException.
        this.layoutMode = new int[]{1, 2, 3}[sizeCode];

        this.flag = flag;

        // fails for flag values without a mapping
        int flagValue = flagValues[flag];
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {

        // writeHeader returns the start position that completeHeader needs to close the block, so
        // every field write must sit between the two calls.
        int start =
                ParcelColorHelper.writeHeader(parcel, 20293);

        // Ids 1 to 7 follow the index constructor's parameter order: type ordinal, min, max,
        // padding, label, size code and flag.
        ParcelColorHelper.writeIntValue(parcel, 1, this.typeOrdinal);
        ParcelColorHelper.writeIntValue(parcel, 2, this.minSize);
        ParcelColorHelper.writeIntValue(parcel, 3, this.maxSize);
        ParcelColorHelper.writeIntValue(parcel, 4, this.padding);
        ParcelColorHelper.writeString(parcel, 5, this.label);
        ParcelColorHelper.writeIntValue(parcel, 6, this.sizeCode);
        ParcelColorHelper.writeIntValue(parcel, 7, this.flag);

        ParcelColorHelper.completeHeader(parcel, start);
    }

    public ParcelableConfig(
            @Nullable Context context,
            ConfigType type,
            int minVal,
            int maxVal,
            int padding,
            String label,
            String sizeCode,
            String flagValue) {

        ConfigType.values();

        int layoutMode;

        this.context = context;
        // typeOrdinal is taken from the enum itself, so it always matches type on this path.
        this.typeOrdinal = type.ordinal();
        this.type = type;

        this.minSize = minVal;
        this.maxSize = maxVal;
        this.padding = padding;

        this.label = label;

        // A match on the first decoded constant gives mode 1. Otherwise the next test sets mode 2,
        // or mode 3 if it fails.
        if (StringTable.decode("", "").equals(sizeCode)) {

            layoutMode = 1;

        } else if (StringTable.decode("", "").equals(sizeCode) ||
                !StringTable.decode("", "").equals(sizeCode)) {

            layoutMode = 2;

        } else {

            layoutMode = 3;
        }

        this.layoutMode = layoutMode;
        // sizeCode is stored as layoutMode minus one, the same pairing the index constructor uses;
        // for example, mode 2 stores size code 1.
        this.sizeCode = layoutMode - 1;

        // The result of this comparison is dropped, and flag is set to 0 whatever flagValue holds.
        StringTable.decode("", "").equals(flagValue);

        this.flag = 0;
    }
}
