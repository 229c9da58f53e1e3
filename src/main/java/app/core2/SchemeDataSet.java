/*
 * Holds a MIME type and an array of DRM scheme data entries, and parcels both. The class is its
 * own comparator; the main constructor sorts the entries with it. Equality and the cached hash
 * depend on the MIME type and on the order of the array.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Comparator;
import java.util.UUID;

public final class SchemeDataSet implements Comparator, Parcelable {
    public static final Parcelable.Creator<SchemeDataSet> CREATOR = new ParcelFactory();
    /**
     * Filled lazily by hashCode, where 0 means not yet computed. A real hash of 0 is therefore
     * recomputed on every call.
     */
    public int hashCache;
    public final String mimeType;
    public final int schemeCount;
    public final DrmSchemeData[] schemeDatas;

    public final SchemeDataSet withMimeType(String str) {
        // Returns this when the MIME type is unchanged. Otherwise the new instance shares the
        // existing array rather than copying it.
        if (MediaUtil.areEqual(this.mimeType, str)) {
            return this;
        }
        return new SchemeDataSet(str, false, this.schemeDatas);
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        DrmSchemeData drmSchemeData = (DrmSchemeData) obj;
        DrmSchemeData drmSchemeData2 = (DrmSchemeData) obj2;
        UUID uuid = UuidConstants.COMMON_UUID;
        // When the first entry has COMMON_UUID, it compares equal to another COMMON_UUID entry and
        // greater than any other entry. Otherwise the natural order of the UUIDs decides.
        return uuid.equals(drmSchemeData.uuid) ? uuid.equals(drmSchemeData2.uuid) ? 0 : 1 : drmSchemeData.uuid.compareTo(drmSchemeData2.uuid);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && SchemeDataSet.class == obj.getClass()) {
            SchemeDataSet schemeDataSet = (SchemeDataSet) obj;
            // Arrays.equals depends on order, so the same entries in a different order make two
            // sets unequal.
            return MediaUtil.areEqual(this.mimeType, schemeDataSet.mimeType) && Arrays.equals(this.schemeDatas, schemeDataSet.schemeDatas);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCache;
        if (i == 0) {
            String str = this.mimeType;
            i = ((str == null ? 0 : str.hashCode()) * 31) + Arrays.hashCode(this.schemeDatas);
            this.hashCache = i;
        }
        return i;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.mimeType);
        parcel.writeTypedArray(this.schemeDatas, 0);
    }

    public SchemeDataSet(Parcel parcel) {
        this.mimeType = parcel.readString();
        // Entries read from a parcel keep their parcel order and are not sorted.
        DrmSchemeData[] drmSchemeDataArr = parcel.createTypedArray(DrmSchemeData.CREATOR);
        int i = MediaUtil.sdkInt;
        this.schemeDatas = drmSchemeDataArr;
        this.schemeCount = drmSchemeDataArr.length;
    }

    public SchemeDataSet(String str, boolean z, DrmSchemeData... drmSchemeDataArr) {
        this.mimeType = str;
        // When z is false, the caller's array itself is stored and sorted in place, so the caller
        // sees its order change.
        DrmSchemeData[] drmSchemeDataArr2 = z ? (DrmSchemeData[]) drmSchemeDataArr.clone() : drmSchemeDataArr;
        this.schemeDatas = drmSchemeDataArr2;
        this.schemeCount = drmSchemeDataArr2.length;
        Arrays.sort(drmSchemeDataArr2, this);
    }
}
