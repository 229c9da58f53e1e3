/*
 * Identifies one missing feature for one API so that the same gap can be recognised again.
 * Equality compares both fields and the hash is built from the same two values. Instances are used
 * as list entries and as delayed handler message tokens, so both lookups depend on this equality.
 */
package app.api.internal;

import java.util.Arrays;

import app.base.ObjectHelper;
import app.common.VersionInfo;
import app.strings.StringDecoder;

/**
 * Pairs an {@link ApiKey} with a feature that its client is missing.
 */
public final class ApiFeatureKey {
    /**
     * The API whose client lacks the feature; it may be null, because equals and hashCode both
     * accept null.
     */
    public final ApiKey<?> apiKey;
    /**
     * The required feature as the caller asked for it, with name and version, not the older copy
     * the client may hold.
     */
    public final VersionInfo feature;

    public ApiFeatureKey(ApiKey apiKey, VersionInfo feature) {
        this.apiKey = apiKey;
        this.feature = feature;
    }

    /**
     * Two keys match when both fields match, so ArrayList.indexOf finds an earlier key made for
     * the same API and feature.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj != null && obj instanceof ApiFeatureKey) {
            ApiFeatureKey other = (ApiFeatureKey) obj;
            if (ObjectHelper.equal(apiKey, other.apiKey) && ObjectHelper.equal(feature, other.feature)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, in the same order, so equal keys give
        // equal hashes.
        return Arrays.hashCode(new Object[]{apiKey, feature});
    }

    @Override
    public final String toString() {
        ObjectHelper.ToStringHelper ourToStringHelper = ObjectHelper.toStringHelper(this);
        ourToStringHelper.add(StringDecoder.decode("", ""), this.apiKey);
        ourToStringHelper.add(StringDecoder.decode("", ""), this.feature);
        return ourToStringHelper.toString();
    }
}
