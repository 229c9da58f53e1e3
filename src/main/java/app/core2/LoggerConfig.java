package app.core2;

import android.content.Context;

import java.util.Map;

/** What a UrlLogger is configured from (ConfigUtils.configure): its context, app id, base URL and the parameters every log carries. */
public class LoggerConfig {
    public Context context;
    public String appId;
    public String baseUrl;
    public Map params;
}
