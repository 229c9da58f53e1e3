package app.core2;

import java.util.Map;

/** The track selections forced by the app, keyed by the track group they apply to. */
public final class SelectionOverrides {
    public final Map overrides;

    public SelectionOverrides(Map overrides) {
        this.overrides = overrides;
    }
}
