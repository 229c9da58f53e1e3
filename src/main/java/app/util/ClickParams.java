/*
 * Immutable holder that groups a BrowserChecker, a Context and a Uri so they can be passed around
 * together as one Session.
 */
package app.util;

import android.content.Context;
import android.net.Uri;

import app.core2.BrowserChecker;
import app.core2.Session;

public final class ClickParams
    implements Session
{

    public ClickParams(BrowserChecker browserchecker, Context context, Uri uri)
    {
        source = browserchecker;
        this.context = context;
        this.uri = uri;
    }

    public final BrowserChecker source;
    public final Context context;
    public final Uri uri;
}
