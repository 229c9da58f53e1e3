package app.core2;

import org.json.JSONObject;

/** The ad options of a request's config that a full-screen ad's task is built with. */
public final class TaskOptions {
    public final JSONObject adOptions;

    public TaskOptions(JSONObject adOptions) {
        this.adOptions = adOptions;
    }
}
