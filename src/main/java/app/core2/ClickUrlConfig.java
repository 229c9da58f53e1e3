package app.core2;

import java.util.List;

/** Whether ad click URLs are reported, and the URL patterns that are. */
public final class ClickUrlConfig {
    public final boolean enabled;
    public final List urls;

    public ClickUrlConfig(boolean enabled, List urls) {
        this.enabled = enabled;
        this.urls = urls;
    }
}
