/*
 * Accepts every string it is asked to match, after first passing the stored context, the package
 * name and that string to WebUtils.runForUrl.
 */
package app.util;

import android.content.Context;

import ads.webview.AdServices;
import app.core2.StringFilter;

public final class UrlHandler implements StringFilter {

    public final Context context;
    public final String packageName;

    @Override
    public final boolean matches(String s) {
        Context context1 = context;
        String s1 = packageName;
        SafeHandler handler = WebUtils.mainThreadHandler;
        WebUtils webutils = AdServices.instance.webUtils;
        WebUtils.runForUrl(context1, s1, s);
        return true;
    }

    public UrlHandler(Context context1, String s) {
        context = context1;
        packageName = s;
    }
}
