/*
 * Parcelable data for one DRM scheme: a UUID, an optional license URL, a MIME type and raw bytes.
 * The UUID is parcelled as its two long halves, most significant first, followed by the strings
 * and the byte array, and the parcel constructor reads them back in that order. Equality checks
 * every field, comparing the bytes by content. The hash code is computed once and cached.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

import app.util.checks.HashUtils;

public final class DrmSchemeData implements Parcelable {
    public static final Parcelable.Creator<DrmSchemeData> CREATOR = new ParcelCreator5();
    public final byte[] data;
    public int hashCache;
    public final String licenseUrl;
    public final String mimeType;
    public final UUID uuid;

    public DrmSchemeData(Parcel parcel) {
        // Java evaluates arguments left to right, so the first long read becomes the most
        // significant bits, matching writeToParcel.
        uuid = new UUID(parcel.readLong(), parcel.readLong());
        licenseUrl = parcel.readString();
        String readString = parcel.readString();
        int i = MediaUtil.SDK_INT;
        mimeType = readString;
        data = parcel.createByteArray();
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof DrmSchemeData)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        DrmSchemeData drmSchemeData = (DrmSchemeData) obj;
        return MediaUtil.areEqual(licenseUrl, drmSchemeData.licenseUrl) && MediaUtil.areEqual(mimeType, drmSchemeData.mimeType) && MediaUtil.areEqual(uuid, drmSchemeData.uuid) && Arrays.equals(data, drmSchemeData.data);
    }

    public int hashCode() {
        // A cached value of 0 means not yet computed, so fields whose hash is exactly 0 are
        // recomputed on every call. The fields are final, so a cached value never goes stale.
        int i = hashCache;
        if (i == 0) {
            int hashCode = uuid.hashCode() * 31;
            String str = licenseUrl;
            int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
            String str2 = mimeType;
            // The running hash and mimeType are combined by HashUtils.combineHash, then the
            // content hash of data is added.
            i = HashUtils.combineHash(str2, hashCode2, 31) + Arrays.hashCode(data);
            hashCache = i;
        }
        return i;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(uuid.getMostSignificantBits());
        parcel.writeLong(uuid.getLeastSignificantBits());
        parcel.writeString(licenseUrl);
        parcel.writeString(mimeType);
        parcel.writeByteArray(data);
    }

    /**
     * This constructor always leaves licenseUrl null; only a parcel can supply one. A null uuid is
     * rejected here.
     */
    public DrmSchemeData(UUID uuid, String str, byte[] bArr) {
        Objects.requireNonNull(uuid);
        this.uuid = uuid;
        licenseUrl = null;
        mimeType = str;
        data = bArr;
    }
}
