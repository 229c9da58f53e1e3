/*
 * Immutable key pairing a nullable name with a boolean flag, with equality and hashing both based
 * on only those two fields.
 */
package app.core2;

import android.text.TextUtils;

public final class CacheKey4 {
    public final String name;
    public final boolean enabled;

    public CacheKey4(String apiClient, boolean isNonAnchoringClient) {
        this.name = apiClient;
        this.enabled = isNonAnchoringClient;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || CacheKey4.class != object.getClass()) {
            return false;
        }
        CacheKey4 other = (CacheKey4) object;
        // TextUtils.equals treats two null names as equal, which matches hashCode using 0 for a
        // null name.
        return TextUtils.equals(this.name, other.name) && this.enabled == other.enabled;
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        // Example: a null name with enabled true gives (0 + 31) * 31 + 1231 = 2192; 1231 and 1237
        // match Boolean.hashCode for true and false.
        return (((str == null ? 0 : str.hashCode()) + 31) * 31) + (true != this.enabled ? 1237 : 1231);
    }
}
