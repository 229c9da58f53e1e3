/*
 * A key for a named group of formats. Two keys are equal when their names match and their format
 * arrays match element by element. The hash is computed lazily and cached. The track category
 * comes from the first format's sample MIME type, or from its container MIME type when the sample
 * type maps to -1.
 */
package app.core2;

import java.util.Arrays;
import java.util.Objects;

import app.strings.StringDecoder;
import app.util.checks.HashUtils;

public final class TrackFormatKey {
    /**
     * 0 means the hash has not been computed yet. A key whose real hash is 0 is simply recomputed
     * on every call, with the same result.
     */
    public int cachedHash;
    public final String name;
    public final MediaFormat2[] formats;
    public final int category;

    /**
     * At least one format is required. An empty array makes formats[0] throw
     * ArrayIndexOutOfBoundsException.
     */
    public TrackFormatKey(String name, MediaFormat2... formats) {
        int i;
        this.name = name;
        // The array is stored as given, not copied. If a caller later changes its elements, equals
        // changes, and the cached hash may go stale.
        this.formats = formats;
        int trackType1 = MimeUtil.toTrackType(formats[0].sampleMimeType);
        // -1 from toTrackType means the sample MIME type gave no category, so the container MIME
        // type is tried. The category can still end up as -1 if that also fails.
        if (trackType1 != -1) {
            i = trackType1;
        } else {
            int trackType = MimeUtil.toTrackType(formats[0].containerMimeType);
            i = trackType;
        }
        this.category = i;
        String language = TrackFormatKey.nullToEmpty(formats[0].language);
        Objects.requireNonNull(formats[0]);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact same class. That is the same as instanceof here, because the class is
        // final.
        if (TrackFormatKey.class != obj.getClass()) {
            return false;
        }
        TrackFormatKey format1= (TrackFormatKey) obj;
        if (!this.name.equals(format1.name)) {
            return false;
        }
        // Arrays.equals requires equal lengths and compares each pair of elements with equals, in
        // order.
        return Arrays.equals(this.formats, format1.formats);
    }

    @Override
    public final int hashCode() {
        if (this.cachedHash == 0) {
            // The hash is the array's content hash plus a name-based part. Two threads racing here
            // compute the same value, so an unsynchronized write does no harm.
            this.cachedHash = Arrays.hashCode(this.formats) + HashUtils.combineHash(this.name, 527, 31);
        }
        return this.cachedHash;
    }

    public static String nullToEmpty(String str) {
        // Returns "" for null and for a string equal to the decoded value. Any other string is
        // returned unchanged.
        return (str == null || str.equals(StringDecoder.decode("", ""))) ? "" : str;
    }
}
