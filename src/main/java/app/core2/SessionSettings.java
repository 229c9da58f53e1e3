package app.core2;

import java.util.List;

/**
 * How an ad's analytics session reports: whether it runs, the name it reports under, the event parameter keys
 * it copies, when it uploads and where to.
 */
public final class SessionSettings {
    public final String name;
    public final String uploadUrl;
    public final boolean enabled;
    public final boolean uploadOnResults;
    public final List<String> keyList;
    public final boolean uploadOnForce;
    public final boolean uploadWhenEmpty;

    public SessionSettings(String name, String uploadUrl, boolean enabled, boolean uploadOnResults, List<String> keyList,
            boolean uploadOnForce, boolean uploadWhenEmpty) {
        this.name = name;
        this.uploadUrl = uploadUrl;
        this.enabled = enabled;
        this.uploadOnResults = uploadOnResults;
        this.keyList = keyList;
        this.uploadOnForce = uploadOnForce;
        this.uploadWhenEmpty = uploadWhenEmpty;
    }
}
