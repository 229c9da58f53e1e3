// Stand-in for the AppLovin SDK's VAST media file, com.applovin.impl.ad.o_2 (named com.applovin.impl.b.o_2 at some call
// sites; the VAST model, which the first commit does not hold): a() its served address, b() its address to play, the
// cached file once a(uri) sets it.
package com.applovin.impl.ad;

import android.net.Uri;

public class o_2 {

    private final Uri servedUri;
    private Uri uri;

    public o_2(final Uri uri) {
        this.servedUri = uri;
        this.uri = uri;
    }

    public Uri a() {
        return servedUri;
    }

    public Uri b() {
        return uri;
    }

    public void a(final Uri uri) {
        this.uri = uri;
    }
}
