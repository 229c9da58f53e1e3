/*
 * Snapshot of a RequestBuilder taken in one constructor call. Scalar settings are copied, while
 * sets, the map, the bundles and the exclusion list keep referring to the builder's objects.
 */
package app.remote2;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;

public final class RequestConfig {
    public final Date birthDate;
    public final ArrayList categoryExclusions;
    public final int gender;
    public final Set keywords;
    public final Bundle extras;
    public final Map mediationExtras;
    public final String keyword;
    public final int tagForUnderAge;
    public final Set testDeviceIds;
    public final Bundle pluginExtras;
    public final Set neighboringContentUrls;
    public final boolean locationEnabled;
    public final int requestTimeoutMs;

    public RequestConfig(RequestBuilder builder) {
        birthDate = builder.birthDate;
        categoryExclusions = builder.categoryExclusions;
        gender = builder.gender;
        // unmodifiableSet and unmodifiableMap return read-only views rather than copies, so later
        // changes made through the builder still show up here. The Bundles and categoryExclusions
        // are shared directly and stay writable through this object.
        keywords = Collections.unmodifiableSet(builder.keywords);
        extras = builder.extras;
        mediationExtras = Collections.unmodifiableMap(builder.mediationExtras);
        keyword = builder.keyword;
        tagForUnderAge = builder.tagForUnderAge;
        testDeviceIds = Collections.unmodifiableSet(builder.testDeviceIds);
        pluginExtras = builder.pluginExtras;
        neighboringContentUrls = Collections.unmodifiableSet(builder.neighboringContentUrls);
        locationEnabled = builder.locationEnabled;
        requestTimeoutMs = builder.requestTimeoutMs;
    }
}
