package app.locale;

import android.os.LocaleList;

import java.util.Locale;

/** A list of locales in order of preference. */
public final class LocaleHelper {
    public final LocaleList locales;

    private LocaleHelper(LocaleList locales) {
        this.locales = locales;
    }

    public static LocaleHelper fromLocaleList(LocaleList locales) {
        return new LocaleHelper(locales);
    }

    public static LocaleHelper fromLocale(Locale locale) {
        return new LocaleHelper(new LocaleList(locale));
    }

    /** The locale at the index, or null past the end. */
    public Locale getLocale(int index) {
        return index < locales.size() ? locales.get(index) : null;
    }
}
