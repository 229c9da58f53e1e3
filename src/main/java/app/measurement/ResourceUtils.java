/*
 * Looks up resource package names and string resources by name.
 */
package app.measurement;

import android.content.Context;
import android.content.res.Resources;

import app.strings.StringDecoder;

import com.applovin.sdk.R;

public final class ResourceUtils {
    public static String getResourcePackageName2(Context context) {
        String packageName;
        try {
            // Returns the package that owns a library string resource, or the context's own
            // package name when that resource cannot be resolved.
            packageName = context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
            packageName = context.getPackageName();
        }

        return packageName;
    }

    public static final String getStringResourceByName(String name, Resources resources, String packageName) {
        int identifier = resources.getIdentifier(name, StringDecoder.decode("", ""), packageName);
        String value = null;
        // getIdentifier returns 0 for an unknown name, so both an unknown name and a resource that
        // fails to load yield null.
        if (identifier != 0) {
            try {
                value = resources.getString(identifier);
            } catch (Resources.NotFoundException e) {
                // a missing resource yields null
            }
        }

        return value;
    }
}
