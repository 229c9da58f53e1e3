/*
 * Returns a configuration's locale list straight from Configuration.getLocales, and the private
 * constructor keeps the class from being instantiated.
 */
package app.locale;

import android.content.res.Configuration;
import android.os.LocaleList;

/** The locales of a configuration. */
public final class LocaleListHelper {
    private LocaleListHelper() {
    }

    public static LocaleList getLocaleList(Configuration configuration) {
        return configuration.getLocales();
    }
}
