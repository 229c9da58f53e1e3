/*
 * Callable that returns the query parameters of its Uri from the static WebUtils.getQueryParams,
 * so the lookup can run on an executor.
 */
package app.util;

import android.net.Uri;

import ads.webview.AppGlobals;

import java.util.concurrent.Callable;

public final class UriFetchCallable
    implements Callable
{

    public UriFetchCallable(Uri uri)
    {
        this.uri = uri;
    }

    @Override
    public final Object call()
    {
        WebUtils webUtils = AppGlobals.instance.webUtils;
    	return WebUtils.getQueryParams(uri);

    }

    public final Uri uri;
}
