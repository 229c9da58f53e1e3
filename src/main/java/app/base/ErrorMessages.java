/*
 * Produces user-facing error texts and titles for integer error codes. getErrorString and
 * getErrorTitle map each code either to a string resource bundled with this app or to a string
 * looked up by key, through getCachedString, in the resources of the package
 * PackageVerifier.GMS_PACKAGE_NAME. getCachedString keeps the strings it finds in sCache for one
 * locale at a time and clears them when the first configured locale changes. sCache and
 * cachedLocale are only touched while holding the sCache lock. getAppName supplies the name
 * inserted into the message formats.
 */
package app.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.applovin.sdk.R;

import app.collection.ParamMap;
import app.common.PackageCheckConstants;
import app.common.PackageVerifier;
import app.instant.PackageManagerHolder;
import app.locale.LocaleHelper;
import app.locale.LocaleListHelper;
import util.DeviceChecks;

import java.util.Locale;

import javax.annotation.concurrent.GuardedBy;

public final class ErrorMessages
{
    @GuardedBy("sCache")
    public static final ParamMap<String, String> sCache;
    @GuardedBy("sCache")
    public static Locale cachedLocale;

    /**
     * Tries the package manager label first. If the package is not found or a NullPointerException
     * occurs, it falls back to ApplicationInfo.name, and to the package name when that is null or
     * empty.
     */
    public static String getAppName(final Context context) {
        final String packageName = context.getPackageName();
        try {
            return PackageManagerHolder.getPackageManager(context).getApplicationLabel(packageName).toString();
        }
        catch (PackageManager.NameNotFoundException | NullPointerException ex) {
            final String s = context.getApplicationInfo().name;
            if (TextUtils.isEmpty(s)) {
                return packageName;
            }
            return s;
        }
    }

    /**
     * Codes 1, 2, 3, 9 and 18 use this app's own string resources, with the app name as the format
     * argument. Codes 5, 7, 16, 17 and 20 go through getFormattedMessage, which looks the text up
     * in the other package. Any other code gives the unknown-issue text directly.
     */
    public static String getErrorString(final Context context, final int n) {
        final Resources resources = context.getResources();
        final String appName = getAppName(context);
        switch (n) {
            default: {
                return resources.getString(R.string.common_google_play_services_unknown_issue, new Object[] { appName });
            }
            case 20: {
                return getFormattedMessage(context, StringTable.StringDecoder.decode("", ""), appName);
            }
            case 18: {
                return resources.getString(R.string.common_google_play_services_updating_text, new Object[] { appName });
            }
            case 17: {
                return getFormattedMessage(context, StringTable.StringDecoder.decode("", ""), appName);
            }
            case 16: {
                return getFormattedMessage(context, StringTable.StringDecoder.decode("", ""), appName);
            }
            case 9: {
                return resources.getString(R.string.common_google_play_services_unsupported_text, new Object[] { appName });
            }
            case 7: {
                return getFormattedMessage(context, StringTable.StringDecoder.decode("", ""), appName);
            }
            case 5: {
                return getFormattedMessage(context, StringTable.StringDecoder.decode("", ""), appName);
            }
            case 3: {
                return resources.getString(R.string.common_google_play_services_enable_text, new Object[] { appName });
            }
            case 2: {
                // On a wearable, code 2 uses a text that takes no app name argument.
                if (DeviceChecks.isWearable(context)) {
                    return resources.getString(R.string.common_google_play_services_wear_update_text);
                }
                return resources.getString(R.string.common_google_play_services_update_text, new Object[] { appName });
            }
            case 1: {
                return resources.getString(R.string.common_google_play_services_install_text, new Object[] { appName });
            }
        }
    }

    /**
     * Returns null when no title applies: codes 4, 6, 8, 9, 10, 11, 16 and 18 and any unlisted
     * code. Several of these log an error first, so callers must handle a null title. Codes 5, 7,
     * 17 and 20 log and then fetch the title through getCachedString, which can also return null.
     */
    public static String getErrorTitle(final Context context, final int n) {
        final Resources resources = context.getResources();
        switch (n) {
            default: {
                final StringBuilder sb = new StringBuilder(33);
                android.util.Log.e(com.applovin.exoplayer2.e.g.s_2.c("", "", sb, n, "", ""), sb.toString());
                return null;
            }
            case 20: {
                android.util.Log.e(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
                return getCachedString(context, StringTable.StringDecoder.decode("", ""));
            }
            case 18: {
                return null;
            }
            case 17: {
                android.util.Log.e(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
                return getCachedString(context, StringTable.StringDecoder.decode("", ""));
            }
            case 16: {
                android.util.Log.e(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
                return null;
            }
            case 11: {
                android.util.Log.e(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
                return null;
            }
            case 10: {
                android.util.Log.e(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
                return null;
            }
            case 9: {
                android.util.Log.e(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
                return null;
            }
            case 8: {
                android.util.Log.e(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
                return null;
            }
            case 7: {
                android.util.Log.e(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
                return getCachedString(context, StringTable.StringDecoder.decode("", ""));
            }
            case 6: {
                return null;
            }
            case 5: {
                android.util.Log.e(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
                return getCachedString(context, StringTable.StringDecoder.decode("", ""));
            }
            case 4: {
                return null;
            }
            case 3: {
                return resources.getString(R.string.common_google_play_services_enable_title);
            }
            case 2: {
                return resources.getString(R.string.common_google_play_services_update_title);
            }
            case 1: {
                return resources.getString(R.string.common_google_play_services_install_title);
            }
        }
    }

    /**
     * If getCachedString returns null, the local unknown-issue resource is used as the format
     * instead. The app name then fills the format argument, formatted in the configuration's
     * locale.
     */
    public static String getFormattedMessage(final Context context, final String key, final String appName) {
        final Resources resources = context.getResources();
        String cachedString;
        if ((cachedString = getCachedString(context, key)) == null) {
            cachedString = resources.getString(R.string.common_google_play_services_unknown_issue);
        }
        return String.format(resources.getConfiguration().locale, cachedString, new Object[] { appName });
    }

    /**
     * Returns the string for key from the other package. It returns null when that package is not
     * found, when no resource matches the key, or when the resource is empty.
     */
    public static String getCachedString(final Context context, final String key) {
        final ParamMap<String, String> sCache = ErrorMessages.sCache;
        // The lock covers the whole lookup, so the locale check, the clear and the put cannot
        // interleave with another thread's call.
        synchronized (sCache) {
            final Configuration configuration = context.getResources().getConfiguration();
            Locale firstInLocaleList;
            // Locale lists exist in the configuration only from API 24. Below that, the single
            // configuration.locale is wrapped, so both branches take element 0.
            if (Build.VERSION.SDK_INT >= 24) {
                firstInLocaleList = LocaleHelper.fromLocaleList(LocaleListHelper.getLocaleList(configuration)).getLocale(0);
            }
            else {
                firstInLocaleList = LocaleHelper.fromLocale(configuration.locale).getLocale(0);
            }
            // the cached strings belong to one locale only
            if (!firstInLocaleList.equals(ErrorMessages.cachedLocale)) {
                sCache.clear();
                ErrorMessages.cachedLocale = firstInLocaleList;
            }
            final String orDefault = sCache.getOrDefault(key, null);
            if (orDefault != null) {
                return orDefault;
            }
            final int zero = PackageCheckConstants.zero;
            Resources resourcesForApplication = null;
            try {
                // A NameNotFoundException leaves resourcesForApplication null, and that case
                // returns null below without caching anything.
                resourcesForApplication = context.getPackageManager().getResourcesForApplication(PackageVerifier.GMS_PACKAGE_NAME);
            }
            catch (PackageManager.NameNotFoundException ex2) {}
            if (resourcesForApplication == null) {
                return null;
            }
            final int identifier = resourcesForApplication.getIdentifier(key, StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
            // An identifier of 0 means no resource matched the key. A warning is logged with the
            // key appended, and key.length only decides between concat and a copy of the prefix.
            if (identifier == 0) {
                final String decode = StringTable.StringDecoder.decode("", "");
                final String decode2 = StringTable.StringDecoder.decode("", "");
                String s;
                if (key.length() != 0) {
                    s = decode2.concat(key);
                }
                else {
                    s = new String(decode2);
                }
                android.util.Log.w(decode, s);
                return null;
            }
            final String string = resourcesForApplication.getString(identifier);
            if (TextUtils.isEmpty(string)) {
                final String decode3 = StringTable.StringDecoder.decode("", "");
                final String decode4 = StringTable.StringDecoder.decode("", "");
                String s2;
                if (key.length() != 0) {
                    s2 = decode4.concat(key);
                }
                else {
                    s2 = new String(decode4);
                }
                android.util.Log.w(decode3, s2);
                return null;
            }
            // Only successful lookups reach this point, and they are stored under the raw key for
            // the current cachedLocale.
            sCache.put(key, string);
            return string;
        }
    }

    static {
        sCache = new ParamMap<>();
    }
}
