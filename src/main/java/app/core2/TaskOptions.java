package app.core2;

import org.json.JSONObject;

/** The value of a request's config that a full-screen ad's task is built with: its ad options, or its ad count. */
public final class TaskOptions {
    public final JSONObject adOptions;
    public final int maxCount;

    public TaskOptions(JSONObject adOptions) {
        this.adOptions = adOptions;
        this.maxCount = 0;
    }

    public TaskOptions(int maxCount) {
        this.adOptions = null;
        this.maxCount = maxCount;
    }
}
