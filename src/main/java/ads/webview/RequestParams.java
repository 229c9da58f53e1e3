/*
 * Holds the values that UrlBuildTask turns into the ad request query. Client id and the app
 * version tag are fixed here once, while requestId, contentUrl and queryParams are filled in per
 * request by AdWebView.loadAdRequest.
 */
package ads.webview;

import android.content.Context;
import android.content.pm.PackageManager;

import app.instant.PackageManagerHolder;

import app.core2.Logger2;

import strings.StringTable;

import java.util.TreeMap;

public final class RequestParams {
    public final Context appContext;
    /**
     * A TreeMap, so extra parameters go into the URL in sorted key order and a repeated key keeps
     * only its last value.
     */
    public final TreeMap<String, String> queryParams;
    public final String clientId;
    public final String appVersionTag;
    public String requestId;
    public String contentUrl;

    public RequestParams(final Context context, final String appId) {
        // Keeps the application context, so this object does not hold on to the context that was
        // passed in.
        this.appContext = context.getApplicationContext();
        this.clientId = appId;
        this.queryParams = new TreeMap<>();
        final String packageName = context.getPackageName();
        String appVersionTag;
        try {
            final String versionName = PackageManagerHolder.getPackageManager(context).getPackageInfo(context.getPackageName(), 0).versionName;
            // The tag joins the package name, a separator from the string table and the installed
            // versionName.
            appVersionTag = packageName + StringTable.get("", "") + versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.errorWithThrowable(StringTable.get("", ""), e);
            // If the package lookup fails, the tag falls back to the package name plus a fixed
            // suffix, so the constructor still completes.
            appVersionTag = String.valueOf(packageName).concat(StringTable.get("", ""));
        }
        this.appVersionTag = appVersionTag;
    }
}
