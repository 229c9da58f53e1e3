package app.core2;

import android.net.Uri;

/** Tells whether a URL has the scheme it was made for; subclasses accept more. */
public class ConfigSourceAdapterBase {
    public final String scheme;

    public ConfigSourceAdapterBase(String scheme) {
        this.scheme = scheme;
    }

    public boolean matchesScheme(String url) {
        return this.scheme != null && this.scheme.equals(Uri.parse(url).getScheme());
    }
}
