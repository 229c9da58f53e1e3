package app.core2;

import java.util.Map;

/** Adds the parameters every report carries to a report's own. */
public interface HeaderInjector {
    void inject(Map<String, String> params);
}
