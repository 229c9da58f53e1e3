package app.core2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the browser that serves custom tabs: among the apps that view web links, the one that also answers the
 * custom-tabs service, the default browser first. The protobuf builders' constructors take it as their marker.
 */
public class PackageResolver {
    private static final String ACTION_CUSTOM_TABS_CONNECTION = "android.support.customtabs.action.CustomTabsService";

    /** The package to open custom tabs in, or null when no browser offers them. */
    public static String findProviderPackage(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        ResolveInfo defaultHandler = pm.resolveActivity(viewIntent, 0);
        String defaultPackage = defaultHandler == null || defaultHandler.activityInfo == null
                ? null : defaultHandler.activityInfo.packageName;
        List<String> providers = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(viewIntent, 0)) {
            Intent serviceIntent = new Intent(ACTION_CUSTOM_TABS_CONNECTION);
            serviceIntent.setPackage(info.activityInfo.packageName);
            if (pm.resolveService(serviceIntent, 0) != null) {
                providers.add(info.activityInfo.packageName);
            }
        }
        if (providers.isEmpty()) {
            return null;
        }
        if (defaultPackage != null && providers.contains(defaultPackage)) {
            return defaultPackage;
        }
        return providers.get(0);
    }
}
