// Stand-in for the AppLovin SDK's builder of ad request bodies (part of com.applovin.impl.sdk), which the first commit
// does not hold: the device and app as the data collector gives them, with the request's own entries.
package com.applovin.impl.sdk;

import java.util.Map;

public class PostBodyBuilder {

    private final SettingsHolder settingsHolder;

    public PostBodyBuilder(final SettingsHolder settingsHolder) {
        this.settingsHolder = settingsHolder;
    }

    public Map<String, Object> buildParams(final Map<String, String> entries, final boolean includeUserData, final boolean includeVolatileData) {
        return build(entries, includeUserData, includeVolatileData);
    }

    public Map<String, Object> build(final Map<String, String> entries, final boolean includeUserData, final boolean includeVolatileData) {
        final Map<String, Object> body = settingsHolder.getParameters();
        if (includeUserData) {
            body.putAll(settingsHolder.getSubmittedData());
        }
        if (entries != null) {
            body.putAll(entries);
        }
        return body;
    }
}
