/*
 * Builds an AdRequestParcel from a RequestConfig, the Context and the process-wide settings held
 * by MobileAdsSingleton. buildAdRequest reads the config fields and hashes the device's secure
 * setting into an id. The request is marked as coming from a test device when that id is in either
 * the config's or the settings' test lists. It also walks the current thread's stack to record
 * which class outside the app's package prefix called an ad entry point. The shared instance holds
 * no fields, so it can be reused for every call.
 */
package app.remote2;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

import app.ads2.AdSettings;
import app.core2.DeviceUtils;
import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.StringTokenizer;

public final class AdRequestBuilder {
    public static final AdRequestBuilder instance = new AdRequestBuilder();

    public final AdRequestParcel buildAdRequest(final Context context, final RequestConfig config) {
        final Date date = config.birthDate;
        long longValue;
        // A missing birth date is sent as -1 instead of an epoch time.
        if (date != null) {
            longValue = date.getTime();
        } else {
            longValue = -1L;
        }
        final int gender = config.gender;
        List<String> keywords = null;
        final Set<String> set = config.keywords;
        // An empty keyword set goes out as null; otherwise the keywords become an unmodifiable
        // list in the set's iteration order.
        if (!set.isEmpty()) {
            keywords = Collections.unmodifiableList(new ArrayList<String>(set));
        }
        final MobileAdsSingleton mobileAdsSingleton = MobileAdsSingleton.getInstance();
        final AdSettings settings = mobileAdsSingleton.settings;
        final var config2 = SessionHolder.INSTANCE.config;
        final String androidId = DeviceUtils.secureSettingHash(context);

        boolean shouldListen;
        label:
        {
            // The id counts as a test device if either list holds it; the settings list is only
            // read, and required non-null, when the config list misses.
            if (!config.testDeviceIds.contains(androidId)) {
                Objects.requireNonNull(settings);
                if (!new ArrayList<Object>(settings.testDeviceIds).contains(androidId)) {
                    shouldListen = false;
                    break label;
                }
            }
            shouldListen = true;
        }

        // Only the AdMob adapter's sub-bundle is taken here; the whole extras bundle is also
        // passed further down.
        final Bundle bundleForAdapter = config.extras.getBundle(AdMobAdapter.class.getName());
        final Context applicationContext = context.getApplicationContext();
        String s5;
        if (applicationContext != null) {
            String packageName = applicationContext.getPackageName();
            final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            // Class that called one of the SDK entry points, if any
            String callerClassName;
            int index = 0;
            // The loop stops before the last frame so that stackTrace[n] always exists. For
            // example, with five frames only indices 0 to 3 are matched, and a match at 3 takes
            // frame 4's class as the caller.
            while (true) {
                final int n = index + 1;
                if (n >= stackTrace.length) {
                    callerClassName = null;
                    break;
                }
                final StackTraceElement stackTraceElement = stackTrace[index];
                final String className2 = stackTraceElement.getClassName();
                // A frame matches when its method name equals a decoded name and its class is one
                // of the six ad entry-point classes.
                if (StringDecoder.resolve("", "").equalsIgnoreCase(stackTraceElement.getMethodName()) && (DeviceUtils.adBannerClassName.equalsIgnoreCase(className2) || DeviceUtils.interstitialClassName.equalsIgnoreCase(className2) || DeviceUtils.managedBannerClassName.equalsIgnoreCase(className2) || DeviceUtils.managedInterstitialClassName.equalsIgnoreCase(className2) || DeviceUtils.rewardedClassName.equalsIgnoreCase(className2) || DeviceUtils.adLoaderClassName.equalsIgnoreCase(className2))) {
                    callerClassName = stackTrace[n].getClassName();
                    break;
                }
                index = n;
            }
            // Cuts the package name down to its first three tokens, so four tokens become the
            // first three rejoined, and this prefix is then tested against the caller.
            if (packageName != null) {
                final StringTokenizer stringTokenizer = new StringTokenizer(packageName, StringDecoder.resolve("", ""));
                final StringBuilder sb = new StringBuilder();
                if (stringTokenizer.hasMoreElements()) {
                    sb.append(stringTokenizer.nextToken());
                    int n2 = 2;
                    while (n2-- > 0 && stringTokenizer.hasMoreElements()) {
                        sb.append(StringDecoder.resolve("", ""));
                        sb.append(stringTokenizer.nextToken());
                    }
                    packageName = sb.toString();
                }
                // A caller is kept only if its class name does not contain the app's package
                // prefix; no match or an in-app caller leaves null.
                if (callerClassName == null || callerClassName.contains(packageName)) {
                    callerClassName = null;
                }
            } else {
                callerClassName = null;
            }
            s5 = callerClassName;
        } else {
            s5 = null;
        }
        final boolean nonPersonalized = config.locationEnabled;
        final AdSettings instance2 = MobileAdsSingleton.getInstance().settings;
        final int maxAdContentRating = config.tagForUnderAge;
        Objects.requireNonNull(instance2);
        // Keeps the config value at -1 or above; max2 below is always -1.
        final int max = Math.max(maxAdContentRating, -1);
        final int max2 = Math.max(-1, -1);
        // Of the two candidates, picks the one whose position in AdSettings.ORDER is higher,
        // through StringOrderComparator.
        final String max3 = (String) Collections.max(Arrays.asList(null, ""), StringOrderComparator.instance);
        final List<String> list = new ArrayList<String>(config.neighboringContentUrls);
        // Arguments are positional and must follow AdRequestParcel's constructor order; the
        // leading 8, the false and the nulls are the same for every request built here.
        return new AdRequestParcel(
                8,
                longValue,
                bundleForAdapter,
                gender,
                keywords,
                shouldListen,
                max,
                false,
                null,
                null,
                null, null,
                config.extras,
                config.pluginExtras,
                Collections.unmodifiableList(new ArrayList<String>(config.categoryExclusions)),
                config.keyword,
                s5,
                nonPersonalized,
                null,
                max2,
                max3,
                list,
                config.requestTimeoutMs,
                null
        );
    }
}
