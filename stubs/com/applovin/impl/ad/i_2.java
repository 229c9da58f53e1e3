// Stand-in for the AppLovin SDK's VAST non-video resource, com.applovin.impl.ad.i_2 (named com.applovin.impl.b.i_2 at
// some call sites; the VAST model, which the first commit does not hold): what a companion ad shows, a() its kind, b()
// its address (the cached file once it is cached), c() its HTML.
package com.applovin.impl.ad;

import android.net.Uri;

public class i_2 {

    /** The kind of resource: a unknown, b a static image, c an iframe, d HTML. */
    public enum a_2 {
        a, b, c, d
    }

    private final a_2 type;
    private Uri uri;
    private String html;

    public i_2(final a_2 type, final Uri uri, final String html) {
        this.type = type;
        this.uri = uri;
        this.html = html;
    }

    public a_2 a() {
        return type;
    }

    public Uri b() {
        return uri;
    }

    public String c() {
        return html;
    }

    public void a(final Uri uri) {
        this.uri = uri;
    }

    public void a(final String html) {
        this.html = html;
    }
}
