/*
 * Decides whether the activity that resolves an intent, built from a decoded action and URI,
 * belongs to the package that PackageResolver reports. A missing package manager, resolution or
 * activity list makes the answer false. The four public fields are not read by the check.
 */
package app.core2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Checks whether the default handler for a view intent belongs to the provider package.
 */
@ParametersAreNonnullByDefault
public final class BrowserChecker {
    public app.tabs.ListenerRegistry callbackFactory;
    public Session session;
    public ServiceBinder2 connection;
    public app.tabs.ListenerPool connectionFactory;


    public static boolean isDefaultBrowser(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return false;
        } else {
            String action = StringTable.MessageBuilder.decode("", "");
            String scheme = StringTable.MessageBuilder.decode("", "");
            Intent intent = new Intent(action, Uri.parse(scheme));
            ResolveInfo resolveInfo = packageManager.resolveActivity(intent, 0);
            List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // Both lookups must succeed. The single resolved activity is compared against the list
            // of default-matching activities.
            if (activities == null || resolveInfo == null) {
                return false;
            }

            // The match is by activity class name. If resolveActivity returns something outside
            // the list, such as a chooser, no entry matches and the result is false. On a match,
            // only the package comparison decides.
            for (int i = 0; i < activities.size(); ++i) {
                ResolveInfo activity = activities.get(i);

                if (resolveInfo.activityInfo.name.equals(activity.activityInfo.name)) {
                    return resolveInfo.activityInfo.packageName.equals(PackageResolver.findProviderPackage(context));
                }
            }

            return false;
        }
    }
}
