/*
 * Gathers device, app, locale and network facts and builds request strings and event maps for the
 * ad SDK, from package name, version, memory and storage sizes to time zone region, user agent and
 * endpoint URLs. Many values are cached, either in static fields (e, f and g for package and
 * version, c for one user agent, b for a once-only report flag) or in PrefsStore or
 * MultiProcessSp, so later calls skip the system lookups. User agent lookup is layered: b() reads
 * the shared store first, and otherwise runs an a_2 task on the single-thread executor a and waits
 * up to 500 ms. a_2 mode 1 reaches a WebView through t() and v(), and mode 2 reads a system
 * property; both write what they find back to the store. The URL builders a(String, boolean),
 * d(String) and e(String) take the host from settings and fall back on p()'s time zone region
 * code. Many methods catch Throwable and return a neutral value such as null, 0, false, -1 or a
 * fixed default string instead of throwing.
 */
package com.bytedance.sdk.openadsdk.n;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.c0_2;

import com.applovin.exoplayer2.e.i.a0;
import com.bytedance.sdk.component.widget.SSWebView;

import helpers.StringConcat;
import strings.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class aa_2 {
    /**
     * Runs the a_2 task that b() submits. With a single worker thread, tasks run one after
     * another. When b() stops waiting after 500 ms, the FutureTask is not cancelled and keeps
     * running, so its store write still happens later.
     */
    private static final ExecutorService a = Executors.newSingleThreadExecutor();
    /**
     * Once-only report flag, read through u() and set through a(boolean) inside h(String)'s task.
     * After it turns true, later tasks skip reporting for the rest of the process. It is volatile
     * because the write happens on the reporter's thread.
     */
    private static volatile boolean b = false;
    /**
     * User agent cache for c(), overwritten by k(String) and read raw by s(). It starts empty, and
     * c() treats empty as not yet loaded.
     */
    private static volatile String c = "";
    /**
     * Guards the WebSettings.getDefaultUserAgent load in c(). It is taken only with tryLock, so no
     * caller ever blocks on it.
     */
    private static final ReentrantLock d = new ReentrantLock();
    /**
     * Package name cache for e(). Null and empty both count as unfilled, so a failed lookup is
     * retried on the next call.
     */
    private static String e = null;
    /**
     * Version code as a decimal string. It is filled together with g by f() or g(), so one
     * PackageManager lookup serves both.
     */
    private static String f = null;
    /**
     * Version name, written in the same step as f.
     */
    private static String g = null;
    // Time zone ids that p() maps to region code 2.
    private static final HashSet<String> h = new HashSet<>(Arrays.asList(new String[]{StringDecoder.decode("",
            ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", "")}));

    /**
     * Stores the flag that u() reports and returns the same value, so a caller can set and test it
     * in one expression.
     */
    public static boolean a(boolean reported) {
        aa_2.b = reported;
        return reported;
    }

    public static boolean b(Context context, String packageName) {
        boolean installed = false;
        if (context != null && !TextUtils.isEmpty(packageName)) {
            PackageManager packageManager = context.getPackageManager();
            try {
                // getPackageInfo throws NameNotFoundException when the package is not installed.
                // The catch turns that, and any other failure, into false.
                if (packageManager.getPackageInfo(packageName, 0) != null) {
                    installed = true;
                }
            } catch (Throwable e) {}
        }
        return installed;
    }

    // Starts a view intent whose uri ends with the encoded package name.
    public static boolean c(Context context, String packageName) {
        // A null context or an empty name returns false without building an intent.
        if (context != null && !TextUtils.isEmpty(packageName)) {
            try {
                // Uri.encode escapes characters such as spaces, '&' and '?' in the package name,
                // so they cannot split the uri into extra parts.
                Uri uri = Uri.parse(StringDecoder.decode("", "") + Uri.encode(packageName));
                Intent intent = new Intent(StringDecoder.decode("", ""), uri);
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. Android requires it when an activity
                // is started from a context that is not an Activity, and startActivity throws
                // without it there.
                if (!(context instanceof Activity)) {
                    intent.setFlags(268435456);
                }
                com.bytedance.sdk.component.utils.ActivityLauncher.startActivity(context, intent, null);
                // True only means the launch call returned without an exception. It does not mean
                // another app handled the intent.
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    public static String d() {
        return com.bytedance.sdk.openadsdk.deviceinfo.DeviceUtils.getUserAgent();
    }

    public static synchronized String e() {
        // The method is synchronized on the class, like f() and g(), so two threads cannot fill
        // the cache at once. If n_2.a() is null, the cache stays empty and null is returned, so
        // the lookup runs again on the next call.
        if (TextUtils.isEmpty(aa_2.e)) {
            Context context = com.bytedance.sdk.openadsdk.core.n_2.a();
            if (context != null) {
                try {
                    aa_2.e = context.getPackageName();
                } catch (Throwable e) {
                    // On failure the exception goes to l_2.c, e keeps its old value and the method
                    // returns it.
                    com.bytedance.sdk.component.utils.l_2.c(StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            e);
                }
            }
        }
        return aa_2.e;
    }

    public static synchronized String f() {
        // The lookup runs only while f is empty and n_2.a() is non-null. Otherwise the cached or
        // null value is returned as is.
        if (TextUtils.isEmpty(f) && com.bytedance.sdk.openadsdk.core.n_2.a() != null) {
            try {
                // e() is also synchronized on the class. Java monitors are reentrant, so calling
                // it while holding the lock is allowed.
                String packageName = e();
                PackageInfo packageInfo = com.bytedance.sdk.openadsdk.core.n_2.a().getPackageManager()
                        .getPackageInfo(packageName, 0);
                // Both fields are written here, for example versionCode 42 becomes "42", so a
                // later g() finds g filled and skips its own lookup. If versionName is null, g
                // stays empty and g() looks up again each time.
                f = String.valueOf(packageInfo.versionCode);
                g = packageInfo.versionName;
            } catch (Throwable e) {
                com.bytedance.sdk.component.utils.l_2.c(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""), e);
            }
        }
        return f;
    }

    public static synchronized String g() {
        // Mirrors f(): the same lookup fills both caches. Only the emptiness test differs, since
        // it checks g instead of f.
        if (TextUtils.isEmpty(g) && com.bytedance.sdk.openadsdk.core.n_2.a() != null) {
            try {
                String packageName = e();
                PackageInfo packageInfo = com.bytedance.sdk.openadsdk.core.n_2.a().getPackageManager()
                        .getPackageInfo(packageName, 0);
                f = String.valueOf(packageInfo.versionCode);
                g = packageInfo.versionName;
            } catch (Throwable e) {
                com.bytedance.sdk.component.utils.l_2.c(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""), e);
            }
        }
        return g;
    }

    // Total device memory in kilobytes, or null if unknown.
    public static String h() {
        try {
            ActivityManager activityManager = (ActivityManager) com.bytedance.sdk.openadsdk.core.n_2.a()
                    .getSystemService(StringDecoder.decode("", ""));
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            long totalMem = memoryInfo.totalMem;
            // totalMem is in bytes and divided down to kilobytes, for example 8589934592 / 1024 =
            // 8388608. A zero or negative total, or any exception, gives null.
            if (totalMem > 0L) {
                return String.valueOf(totalMem / 1024L);
            }
        } catch (Throwable e) {}
        return null;
    }

    public static String i() {
        // Delegates to c(String) with a fixed key. The result is null when the file or the
        // matching line is missing.
        return c(StringDecoder.decode("", ""));
    }

    // Total size of the data partition in bytes.
    public static long j() {
        long blockSizeLong;
        long blockCountLong;
        try {
            // Reads the partition that holds Environment.getDataDirectory().
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            blockSizeLong = statFs.getBlockSizeLong();
            blockCountLong = statFs.getBlockCountLong();
        } catch (Throwable e) {
            return 0L;
        }
        // Both factors are long, so the product does not overflow int, for example 4096 bytes ×
        // 15,000,000 blocks = 61,440,000,000. Any failure during the StatFs calls returns 0.
        return blockCountLong * blockSizeLong;
    }

    public static String k(String userAgent) {
        // Replaces the cache that c() serves. Passing an empty string makes the next c() call
        // reload.
        aa_2.c = userAgent;
        return userAgent;
    }

    public static boolean l() {
        boolean exists = false;
        try {
            // Returns true when either of two fixed paths exists. Any exception while checking,
            // such as a SecurityException, reads as false.
            if (!new File(StringDecoder.decode("", "")).exists()
                    && !new File(StringDecoder.decode("", "")).exists()) {
                return exists;
            }
            exists = true;
        } catch (Throwable e) {}
        return exists;
    }

    public static String m() {
        String argument = StringDecoder.decode("", "");
        return String.format(StringDecoder.decode("", ""), argument);
    }

    public static String n() {
        // p() never throws. Its 0 on failure and its codes 3, 4 and 5 all take the last branch
        // here.
        int region = p();
        if (region == 1) {
            return StringDecoder.decode("",
                    "");
        }
        if (region == 2) {
            return StringDecoder.decode("",
                    "");
        }
        return StringDecoder.decode("",
                "");
    }

    public static String o() {
        String id;
        try {
            id = TimeZone.getDefault().getID();
        } catch (Exception e) {
            com.bytedance.sdk.component.utils.l_2.e(StringDecoder.decode("", ""), e.toString());
            // If TimeZone fails, the error goes to l_2.e and the id becomes "".
            id = "";
        }
        return id;
    }

    // Region code derived from the default time zone id; 0 on failure.
    public static int p() {
        int region;
        try {
            String id = TimeZone.getDefault().getID();
            // HashSet.contains accepts null. A null id therefore falls through to the prefix
            // checks, where it ends at 3.
            boolean contains = h.contains(id);
            region = 2;
            // Rules in order: a set hit or the first prefix keeps 2, the second prefix gives 4,
            // the third gives 5, and anything else gives 3. An id matching several prefixes takes
            // the earliest one checked.
            if (!contains && (id == null || !id.startsWith(StringDecoder.decode("", "")))) {
                if (id != null && id.startsWith(StringDecoder.decode("", ""))) {
                    region = 4;
                } else {
                    if (id != null && id.startsWith(StringDecoder.decode("", ""))) {
                        // Returning directly gives the same result as setting region to 5.
                        return 5;
                    }
                    region = 3;
                }
            }
        } catch (Throwable e) {
            // Any exception yields 0, which n(), e(String) and a(String, boolean) all treat as the
            // "other" region.
            region = 0;
            com.bytedance.sdk.component.utils.l_2.e(StringDecoder.decode("", ""), e.toString());
        }
        return region;
    }

    // Raw time zone offset in whole hours, clamped to [-12, 12].
    public static int q() {
        // getRawOffset excludes daylight saving, and the integer division truncates toward zero.
        // For example, +5:30 (19800000 ms) gives 5 and -3:30 gives -3.
        int hours = TimeZone.getDefault().getRawOffset() / 3600000;
        if (hours < -12) {
            hours = -12;
        }
        // Clamps at the top as well, so a +14:00 zone reports 12.
        return hours > 12 ? 12 : hours;
    }

    public static String r() {
        // Negates the clamped hours, so a UTC+8 zone gives -8 and UTC-5 gives 5. The sign test
        // then picks one of the two c0_2.a calls.
        int hours = -q();
        if (hours >= 0) {
            return c0_2.a("", "", new StringBuilder(), hours);
        }
        return c0_2.a("", "", new StringBuilder(), hours);
    }

    // Reads the user agent from a new WebView and caches it.
    private static String v() {
        String userAgentString;
        try {
            // Building a WebView is the costly step. a_2.c() reaches this method through t() by
            // way of a runnable, and it waits at most two seconds for it.
            WebView view = new WebView(com.bytedance.sdk.openadsdk.core.n_2.a());
            view.setWebViewClient(new SSWebView.BaseWebViewClient());
            userAgentString = view.getSettings().getUserAgentString();
            // A null result or one equal to the fixed marker is returned but not stored, so b()
            // will not find it cached later.
            if (userAgentString != null && !StringDecoder.decode("", "").equals(userAgentString)) {
                // In multi-process mode the value goes to MultiProcessSp, which is where b() reads
                // in that mode. Otherwise it goes to PrefsStore.
                if (com.bytedance.sdk.openadsdk.multipro.MultiProcessSwitch.isMultiProcess()) {
                    com.bytedance.sdk.openadsdk.multipro.storage.MultiProcessSp.putString(StringDecoder.decode("",
                            ""), StringDecoder.decode("", ""), userAgentString);
                } else {
                    com.bytedance.sdk.openadsdk.core.PrefsStore.getInstance(com.bytedance.sdk.openadsdk.core.n_2.a())
                            .putString(StringDecoder.decode("", ""), userAgentString);
                }
            }
        } catch (Throwable e) {
            // Any failure, including constructing the WebView, returns a fixed fallback instead of
            // null.
            userAgentString = StringDecoder.decode("", "");
            com.bytedance.sdk.component.utils.l_2.e(StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + e.getMessage());
        }
        return userAgentString;
    }

    public static Intent a(Context context, String packageName) {
        // Returns null when the package has no launcher activity or is not installed. A null
        // context is not checked and throws.
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntentForPackage == null) {
            return null;
        }
        // Adds the category only when it is missing, so an intent that already has it is left as
        // is.
        if (!launchIntentForPackage.hasCategory(StringDecoder.decode("",
                ""))) {
            launchIntentForPackage.addCategory(StringDecoder.decode("",
                    ""));
        }
        // Clears the package restriction the launcher intent carries, so the intent resolves by
        // its component alone.
        launchIntentForPackage.setPackage(null);
        // 2097152 is Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, which brings an existing task
        // forward in its launch state. The next flag, FLAG_ACTIVITY_NEW_TASK, lets any context
        // start it.
        launchIntentForPackage.addFlags(2097152);
        launchIntentForPackage.addFlags(268435456);
        return launchIntentForPackage;
    }

    public static long d(Context context) {
        // Reads a long saved under a fixed key, or 0 when nothing was saved.
        return com.bytedance.sdk.openadsdk.core.PrefsStore.getInstance(context)
                .getLong(StringDecoder.decode("", ""), 0L);
    }

    public static boolean i(Context context) {
        if (context == null) {
            // Unlike most methods here, a null context fails loudly instead of returning a
            // default.
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        boolean targetsAndRunsOn30;
        // True only when the app targets API 30 or higher and also runs on API 30 or higher. The
        // method returns the negation: target 33 on an API 29 device gives true, and target 30 on
        // API 31 gives false.
        if (context.getApplicationInfo().targetSdkVersion >= 30 && Build.VERSION.SDK_INT >= 30) {
            targetsAndRunsOn30 = true;
        } else {
            targetsAndRunsOn30 = false;
        }
        // l_2.c receives the same negated value that is returned.
        com.bytedance.sdk.component.utils.l_2.c(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + !targetsAndRunsOn30);
        return !targetsAndRunsOn30;
    }

    // Total size of external storage in bytes, 0 if it is not available.
    public static long k() {
        try {
            // w() must confirm the storage state first. Otherwise the method returns 0 without
            // touching StatFs.
            if (w()) {
                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                StatFs statFs = new StatFs(externalStorageDirectory.getPath());
                long blockSize = statFs.getBlockSize();
                // getBlockCount() is int but blockSize is long, so the product is computed in
                // long. For example, 2,000,000 × 4096 = 8,192,000,000, which exceeds int range.
                return statFs.getBlockCount() * blockSize;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0L;
    }

    private static String l(String url) {
        try {
            // Appends three query parameters, the last being f()'s version code. If parsing or
            // building throws, the original url is returned unchanged.
            return Uri.parse(url).buildUpon()
                    .appendQueryParameter(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""))
                    .appendQueryParameter(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""))
                    .appendQueryParameter(StringDecoder.decode("", ""), f()).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return url;
        }
    }

    public static String d(String path) {
        // Same as a(path, false), which leaves out the query parameters that l(String) would add.
        return a(path, false);
    }

    public static int m(Context context) {
        // Passes the raw network type through f(int), for example raw 4 becomes 1 and raw 6
        // becomes 5.
        return f(com.bytedance.sdk.component.utils.NetworkUtils.getNetworkType(context, 0L));
    }

    public static String b(int type) {
        // Maps 1, 2, 3 or 4 (sharing one result), 7, 8 and 9 to their strings. Any other code,
        // including 0 and 5, gets the final default.
        if (type != 1) {
            if (type != 2) {
                if (type != 3 && type != 4) {
                    if (type != 7) {
                        if (type != 8) {
                            if (type != 9) {
                                return StringDecoder.decode("", "");
                            }
                            return StringDecoder.decode("", "");
                        }
                        return StringDecoder.decode("", "");
                    }
                    return StringDecoder.decode("", "");
                }
                return StringDecoder.decode("", "");
            }
            return StringDecoder.decode("", "");
        }
        return StringDecoder.decode("", "");
    }

    // True when the app is debuggable.
    public static boolean j(Context context) {
        boolean debuggable = false;
        if (context == null) {
            return false;
        }
        try {
            // Bit 2 is ApplicationInfo.FLAG_DEBUGGABLE, which is set when the manifest marks the
            // app debuggable.
            if ((context.getApplicationInfo().flags & 2) != 0) {
                debuggable = true;
            }
        } catch (Exception e) {}
        return debuggable;
    }

    public static long e(Context context) {
        return com.bytedance.sdk.openadsdk.core.PrefsStore.getInstance(context)
                .getLong(StringDecoder.decode("", ""), 0L);
    }

    // Cached default user agent; only one thread loads it at a time.
    public static String c() {
        // Fast path: once c is non-empty, no store read or lock is attempted.
        if (!TextUtils.isEmpty(c)) {
            return c;
        }
        // Tries the stored value first, passing 86400000 ms (24 h) to getStoredValue.
        c = com.bytedance.sdk.openadsdk.core.AdSdkManager2.getStoredValue(StringDecoder.decode("", ""), 86400000L);
        if (TextUtils.isEmpty(c)) {
            // A thread that finds the lock held skips loading and returns c as it stands, which
            // may still be empty.
            if (d.tryLock()) {
                try {
                    // Re-checks after locking, because another thread may have filled c between
                    // the earlier check and tryLock.
                    if (TextUtils.isEmpty(c)) {
                        c = WebSettings.getDefaultUserAgent(com.bytedance.sdk.openadsdk.core.n_2.a());
                    }
                    // Saves the freshly loaded agent so later processes and calls can take the
                    // store path at the start of the method.
                    com.bytedance.sdk.openadsdk.core.AdSdkManager2.storeValue(StringDecoder.decode("",
                            ""), c);
                } catch (Exception e) {
                    com.bytedance.sdk.component.utils.l_2.c(StringDecoder.decode("", ""), "", e);
                } finally {
                    // The unlock sits in finally because tryLock succeeded. Without it, an
                    // exception from the load would keep the lock held and every later caller
                    // would skip loading.
                    d.unlock();
                }
            }
        }
        return c;
    }

    public static String e(String host) {
        // An empty argument falls back to the host from settings.
        if (TextUtils.isEmpty(host)) {
            host = com.bytedance.sdk.openadsdk.core.AdSdkManager2.getSettings().getHost();
        }
        if (TextUtils.isEmpty(host)) {
            // With no host anywhere, region code 2 gets one fixed URL and every other code,
            // including 0, gets another.
            if (p() == 2) {
                return StringDecoder.decode("", "");
            }
            return StringDecoder.decode("", "");
        }
        // A host that already starts with the fixed prefix is returned untouched. Otherwise it is
        // rebuilt through StringConcat.concat.
        return !host.startsWith(StringDecoder.decode("", ""))
                ? StringConcat.concat("", "", new StringBuilder(), host) : host;
    }

    public static String h(Context context) {
        String language;
        try {
            // On API 24 and up, it uses the first locale in the context's configuration list.
            // Below that it uses Locale.getDefault(), so the context is not touched there.
            language = (Build.VERSION.SDK_INT >= 24 ? context.getResources().getConfiguration().getLocales().get(0)
                    : Locale.getDefault()).getLanguage();
        } catch (Exception e) {
            com.bytedance.sdk.component.utils.l_2.e(StringDecoder.decode("", ""), e.toString());
            language = "";
        }
        return language;
    }

    public static void i(String name) {
        // Does nothing once AppHandler.initialized is true. Before that, the name wrapped in two
        // fixed strings goes to l_2.d.
        if (com.bytedance.sdk.openadsdk.core.AppHandler.initialized.get()) {
            return;
        }
        com.bytedance.sdk.component.utils.l_2.d(StringDecoder.decode("", "") + name
                + StringDecoder.decode("", ""));
    }

    // Logs a warning when called on the main thread.
    public static void j(String name) {
        // Threads without a Looper get null from myLooper(). That differs from the main looper, so
        // they return early as well.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        com.bytedance.sdk.component.utils.l_2.d(StringDecoder.decode("", "") + name
                + StringDecoder.decode("",
                ""));
    }

    public static boolean a(Context context, Intent intent) {
        boolean resolvable = false;
        if (intent == null) {
            return false;
        }
        try {
            // 65536 is PackageManager.MATCH_DEFAULT_ONLY, so only activities that accept
            // CATEGORY_DEFAULT count, which is what startActivity would resolve.
            List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, 65536);
            if (activities != null && activities.size() > 0) {
                resolvable = true;
            }
        } catch (Throwable e) {}
        return resolvable;
    }

    public static long k(Context context) {
        int targetSdkVersion = -1;
        try {
            // The int widens to the long return type. If the context is null or the read fails,
            // the result stays -1.
            targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
            com.bytedance.sdk.component.utils.l_2.b(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), Integer.valueOf(targetSdkVersion));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return targetSdkVersion;
    }

    public static long l(Context context) {
        int minSdkVersion = -1;
        try {
            // ApplicationInfo.minSdkVersion exists only from API 24, so older devices always get
            // -1.
            if (Build.VERSION.SDK_INT >= 24) {
                minSdkVersion = context.getApplicationInfo().minSdkVersion;
                com.bytedance.sdk.component.utils.l_2.b(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""), Integer.valueOf(minSdkVersion));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return minSdkVersion;
    }

    public static int f(Context context) {
        // Reads a stored int, or -1 when nothing was saved.
        return com.bytedance.sdk.openadsdk.core.PrefsStore.getInstance(context).getInt(StringDecoder.decode("", ""), -1);
    }

    public static String g(Context context) {
        String localeTag;
        try {
            Locale locale;
            if (Build.VERSION.SDK_INT >= 24) {
                locale = context.getResources().getConfiguration().getLocales().get(0);
            } else {
                locale = Locale.getDefault();
            }
            String language = locale.getLanguage();
            String country = locale.getCountry();
            // Joins language and country with a fixed separator. A locale with no country still
            // gets the separator, followed by nothing.
            localeTag = language + StringDecoder.decode("", "") + country;
        } catch (Exception e) {
            com.bytedance.sdk.component.utils.l_2.e(StringDecoder.decode("", ""), e.toString());
            localeTag = "";
        }
        return localeTag;
    }

    public static boolean a() {
        // True only when h_2.c() is non-null and its a() returns false. h_2.c() is called twice,
        // once for the check and once for the call.
        return com.bytedance.sdk.openadsdk.core.h_2.c() != null && !com.bytedance.sdk.openadsdk.core.h_2.c().a();
    }

    // Cached http agent, or a fresh one read on the background executor within 500 ms.
    public static String b() {
        String userAgent;
        try {
            String cached;
            // Reads from the same store and key that v() and a_2.b() write, chosen by the same
            // multi-process switch.
            if (com.bytedance.sdk.openadsdk.multipro.MultiProcessSwitch.isMultiProcess()) {
                cached = com.bytedance.sdk.openadsdk.multipro.storage.MultiProcessSp.getString(StringDecoder.decode("",
                        ""), StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
            } else {
                cached = com.bytedance.sdk.openadsdk.core.PrefsStore.getInstance(com.bytedance.sdk.openadsdk.core.n_2.a())
                        .getString(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
            }
            // A stored value equal to the fixed marker counts as missing, as does null, so the
            // fresh lookup runs.
            if (cached != null && !StringDecoder.decode("", "").equals(cached)) {
                return cached;
            }
            // Mode 2 reads a system property rather than creating a WebView.
            a_2 callable = new a_2(2);
            FutureTask task = new FutureTask<>(callable);
            a.execute(task);
            // get throws TimeoutException after 500 ms, and the catch returns the fallback. The
            // task still finishes on the executor, and a_2.b() stores its result, so a later call
            // can hit the cache.
            userAgent = (String) task.get(500L, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            userAgent = StringDecoder.decode("", "");
        }
        // Only the fresh or fallback value reaches l_2.e. A cached hit returns earlier and skips
        // this call.
        com.bytedance.sdk.component.utils.l_2.e(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + userAgent);
        return userAgent;
    }

    public static boolean f(String text) {
        try {
            // find() matches anywhere in the text, not the whole string. A null text or a failed
            // compile lands in the catch and gives false. The pattern is compiled again on every
            // call.
            if (Pattern.compile(StringDecoder.decode("", "")).matcher(text).find()) {
                return true;
            }
        } catch (Throwable e) {}
        return false;
    }

    public static String a(int type) {
        // Codes 1 to 7 each map to a string. Any other code returns null rather than a default.
        switch (type) {
            case 1:
                return StringDecoder.decode("", "");
            case 2:
                return StringDecoder.decode("", "");
            case 3:
                return StringDecoder.decode("", "");
            case 4:
                return StringDecoder.decode("", "");
            case 5:
                return StringDecoder.decode("", "");
            case 6:
                return StringDecoder.decode("", "");
            case 7:
                return StringDecoder.decode("", "");
            default:
                return null;
        }
    }

    // Reports the value once per process when reporting is enabled.
    public static void h(String value) {
        com.bytedance.sdk.openadsdk.cache2.EventReporter.getInstance().postTask(new com.bytedance.sdk.openadsdk.cache2.AdTask() {
            @Override
            public com.bytedance.sdk.openadsdk.cache.event.AdResponse call() throws Exception {
                // call() runs later on the reporter's thread, not the caller's. If b was already
                // set or reporting is disabled, it returns null and nothing is sent.
                if (!aa_2.u() && com.bytedance.sdk.openadsdk.core.AdSdkManager2.getSettings().isReportEnabled()) {
                    // The flag is set before the event is built, so a failure in the put or create
                    // calls still counts as reported.
                    aa_2.a(true);
                    JSONObject object = new JSONObject();
                    object.put(StringDecoder.decode("", ""), value);
                    return com.bytedance.sdk.openadsdk.cache.event.ReportEvent.create()
                            .setTag(StringDecoder.decode("", "")).setExt(object.toString());
                }
                return null;
            }
        });
    }

    public static String g(String text) {
        // Null and empty input both return "".
        boolean empty = TextUtils.isEmpty(text);
        String result = "";
        if (empty) {
            return "";
        }
        String firstReplacement = StringDecoder.decode("", "");
        String secondReplacement = StringDecoder.decode("", "");
        // Only the first substring that appears is replaced, even if both appear. Text that
        // contains neither returns "", not the input.
        if (text.contains(StringDecoder.decode("", ""))) {
            result = text.replace(StringDecoder.decode("", ""), firstReplacement);
        } else if (text.contains(StringDecoder.decode("", ""))) {
            result = text.replace(StringDecoder.decode("", ""), secondReplacement);
        }
        return result;
    }

    // Returns the second field of the first line in a system file that contains the key.
    public static String c(String key) {
        Reader fileReader = null;
        BufferedReader reader = null;
        try {
            fileReader = new FileReader(StringDecoder.decode("", ""));
            // Wraps the file reader with a 4096-character buffer.
            reader = new BufferedReader(fileReader, 4096);
            String line;
            // Reads line by line until a line contains the key or the file ends. Only the first
            // matching line is used.
            do {
                line = reader.readLine();
            } while (line != null && !line.contains(key));
            if (line == null) {
                return null;
            }
            // Splits by a fixed pattern and returns the second field. A matching line with only
            // one field throws ArrayIndexOutOfBoundsException, which the catch turns into null.
            String[] parts = line.split(StringDecoder.decode("", ""));
            com.bytedance.sdk.component.utils.l_2.b(StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + parts[1]);
            return parts[1];
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {}
            }
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (Exception e) {}
            }
        }
        return null;
    }

    public static String a(com.bytedance.sdk.openadsdk.core.model.AdModel model) {
        // A null model, or any throw from getAdType, gives null.
        if (model == null) {
            return null;
        }
        try {
            return b(model.getAdType());
        } catch (Throwable e) {
            return null;
        }
    }

    public static int a(String name) {
        int index;
        // Switches on hashCode, then confirms with equals, which guards against two names that
        // share a hash. A null name throws NullPointerException here, since nothing is caught.
        switch (name.hashCode()) {
            case -1695837674:
                if (name.equals(StringDecoder.decode("", ""))) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case -1364000502:
                if (name.equals(StringDecoder.decode("", ""))) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case -1263194568:
                if (name.equals(StringDecoder.decode("", ""))) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case -764631662:
                if (name.equals(StringDecoder.decode("", ""))) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case -712491894:
                if (name.equals(StringDecoder.decode("", ""))) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case 564365438:
                if (name.equals(StringDecoder.decode("", ""))) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case 1844104722:
                if (name.equals(StringDecoder.decode("", ""))) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case 1912999166:
                if (name.equals(StringDecoder.decode("", ""))) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        // Second stage: index 1 gives 6, 2 gives 2, 3 gives 3, 4 and 5 both give 4, 6 gives 5 and
        // 7 gives 7. Index 0 and no match (-1) both give 1.
        switch (index) {
            case 1:
                return 6;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
            case 5:
                return 4;
            case 6:
                return 5;
            case 7:
                return 7;
            default:
                return 1;
        }
    }

    public static long b(String number) {
        try {
            // Any parse failure gives 0: null, "12.5", or a value beyond Long.MAX_VALUE. For
            // example, "123" gives 123.
            return Long.parseLong(number);
        } catch (Throwable e) {
            return 0L;
        }
    }

    // Total memory, read once and then kept in the shared store.
    public static String a(Context context) {
        String memory = com.bytedance.sdk.openadsdk.core.PrefsStore.getInstance(context)
                .getString(StringDecoder.decode("", ""), null);
        // Refreshes when nothing is stored or the stored text does not parse to a positive number,
        // so a stored "0" is read again.
        if (memory == null || b(memory) <= 0L) {
            // Tries the system file first, then h() if the file value is also not positive.
            memory = c(StringDecoder.decode("", ""));
            if (b(memory) <= 0L) {
                memory = h();
            }
            // Stores whatever was found, even null. Since null fails the check above, the next
            // call retries.
            com.bytedance.sdk.openadsdk.core.PrefsStore.getInstance(context).putString(StringDecoder.decode("", ""), memory);
        }
        return memory;
    }

    public static String b(Context context) {
        return com.bytedance.sdk.openadsdk.core.PrefsStore.getInstance(context)
                .getString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    // Whether the current network type is allowed by the setting for the model's type.
    public static boolean b(com.bytedance.sdk.openadsdk.core.model.AdModel model) {
        boolean allowed = true;
        if (model == null) {
            return true;
        }
        int adType = model.getAdType();
        // The setting is chosen per ad type, and the network type is read fresh on each call.
        int networkMode = com.bytedance.sdk.openadsdk.core.AdSdkManager2.getSettings().getNetworkMode(adType);
        int networkType = com.bytedance.sdk.component.utils.NetworkUtils.getNetworkType(com.bytedance.sdk.openadsdk.core.n_2.a());
        // networkMode 1 allows only network type 4, mode 2 allows 4, 5 or 6, mode 3 allows none,
        // and mode 5 allows 4 or 6. Any other mode, or a null model, allows all. allowed is never
        // changed, so each ternary reduces to its condition.
        if (networkMode != 1) {
            if (networkMode != 2) {
                if (networkMode != 3) {
                    if (networkMode != 5) {
                        return true;
                    }
                    return !c(networkType) && !e(networkType) ? false : allowed;
                }
                return false;
            }
            return !d(networkType) && !c(networkType) && !e(networkType) ? false : allowed;
        }
        return c(networkType);
    }

    public static String a(String path, boolean withQuery) {
        String prefix = StringDecoder.decode("", "");
        String host = com.bytedance.sdk.openadsdk.core.AdSdkManager2.getSettings().getHost();
        // With no host in settings, the base depends on p(): region 1, region 2, and any other
        // code each get their own form built from prefix and path.
        if (TextUtils.isEmpty(host)) {
            int region = p();
            String url;
            if (region == 1) {
                url = StringConcat.concat("", "",
                        android.support.v4.media.session.c_2.c(prefix), path);
            } else if (region == 2) {
                url = StringConcat.concat("", "",
                        android.support.v4.media.session.c_2.c(prefix), path);
            } else {
                url = StringConcat.concat("", "",
                        android.support.v4.media.session.c_2.c(prefix), path);
            }
            // Without query parameters, the url goes through x_2.a unconditionally. With them,
            // l(String) appends the parameters instead.
            return !withQuery ? x_2.a(url) : l(url);
        }
        String url = prefix + host + path;
        // When a host is set, x_2.a is applied only if x_2.a() is true and no query is wanted.
        if (x_2.a() && !withQuery) {
            url = x_2.a(url);
        }
        return withQuery ? l(url) : url;
    }

    public static long c(Context context) {
        return com.bytedance.sdk.openadsdk.core.PrefsStore.getInstance(context)
                .getLong(StringDecoder.decode("", ""), 0L);
    }

    public static Map<String, Object> a(boolean simple, com.bytedance.sdk.openadsdk.core.model.AdModel model, long value,
            long extraValue, String extraText) {
        // model is not null-checked here, so a null model throws. The first two entries are always
        // present.
        HashMap<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode("", ""), model.getAdId());
        map.put(StringDecoder.decode("", ""), value);
        com.bykv.vk.openvk.component.video.api.media.VideoParams videoInfo = model.getVideoParams();
        if (videoInfo != null) {
            map.put(StringDecoder.decode("", ""), videoInfo.getSize());
            map.put(StringDecoder.decode("", ""), videoInfo.getUrl());
        }
        // When simple is true, the two extra entries are left out. An empty extraText is replaced
        // by a fixed default.
        if (!simple) {
            map.put(StringDecoder.decode("", ""), extraValue);
            map.put(StringDecoder.decode("", ""),
                    TextUtils.isEmpty(extraText) ? StringDecoder.decode("", "") : extraText);
        }
        return map;
    }

    public static Map<String, Object> a(com.bytedance.sdk.openadsdk.core.model.AdModel model, long value,
            com.bykv.vk.openvk.component.video.api.player.VideoPlayer video) {
        if (model == null) {
            // A null model gives an empty map, not null, so callers can add entries without
            // checking.
            return new HashMap<>();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode("", ""), model.getAdId());
        map.put(StringDecoder.decode("", ""), value);
        com.bykv.vk.openvk.component.video.api.media.VideoParams videoInfo = model.getVideoParams();
        if (videoInfo != null) {
            map.put(StringDecoder.decode("", ""), videoInfo.getSize());
            map.put(StringDecoder.decode("", ""), videoInfo.getUrl());
        }
        // The player-based size entry is added last and only if the key is still absent.
        a(map, video);
        return map;
    }

    private static void a(Map<String, Object> map, com.bykv.vk.openvk.component.video.api.player.VideoPlayer video) {
        // Does nothing when the key is already set or no player is given.
        if (!map.containsKey(StringDecoder.decode("", "")) && video != null) {
            try {
                int first = video.getVideoWidth();
                int second = video.getVideoHeight();
                // Width and height are formatted with the default locale. If the player throws,
                // the entry is simply left out.
                map.put(StringDecoder.decode("", ""),
                        String.format(Locale.getDefault(), StringDecoder.decode("", ""), Integer.valueOf(first),
                        Integer.valueOf(second)));
            } catch (Throwable e) {}
        }
    }

    public static void a(com.bytedance.sdk.openadsdk.core.model.AdModel model, String tag) {
        if (model != null) {
            try {
                String primaryUrl = model.getTargetUrl();
                // The deep link fallback url is used only when the target url is empty, a deep
                // link exists with fallback type 1, and its fallback url is non-empty.
                String url = TextUtils.isEmpty(primaryUrl) && model.getDeepLink() != null && model.getDeepLink().getFallbackType() == 1
                        && !TextUtils.isEmpty(model.getDeepLink().getFallbackUrl()) ? model.getDeepLink().getFallbackUrl() : primaryUrl;
                if (!TextUtils.isEmpty(url)) {
                    // The tag goes both as text and as its int code from a(String). Any throw
                    // along the way is swallowed.
                    com.bytedance.sdk.openadsdk.core.x_2.a(com.bytedance.sdk.openadsdk.core.n_2.a(), url, model,
                            a(tag), tag, false);
                }
            } catch (Throwable e) {}
        }
    }

    // True when both times fall on the same local day.
    public static boolean a(long first, long second) {
        long difference = second - first;
        // A gap of 24 h or more cannot be the same day, so only closer pairs compare day numbers.
        // For example, 23:00 and 01:00 the next day are 2 h apart but differ in day number, giving
        // false.
        return difference < 86400000L && difference > -86400000L && a(first) == a(second);
    }

    // Local day number for the given time.
    public static long a(long time) {
        // getOffset(time) includes daylight saving at that instant. For example, time 0 in a UTC+8
        // zone gives (0 + 28800000) / 86400000 = 0.
        return (time + TimeZone.getDefault().getOffset(time)) / 86400000L;
    }

    // Logs long text in chunks of 3572 characters, only for debuggable apps.
    public static void a(String tag, String message, Context context) {
        if (!TextUtils.isEmpty(message) && j(context)) {
            // The chunk size keeps each entry within the size limit that Log.d enforces per entry.
            int end = 3572;
            int length = message.length();
            int start = 0;
            // Counts parts by rounding up. Length 8000 gives 8000 / 3572 = 2 with remainder 856,
            // so 3 parts: [0, 3572), [3572, 7144) and substring(7144). Length 7144 gives exactly
            // 2.
            int remainder = length % 3572;
            int part = 1;
            int parts;
            if (remainder == 0) {
                parts = length / 3572;
            } else {
                parts = length / 3572 + 1;
            }
            while (part <= parts) {
                // When the next chunk would reach the end, the rest of the message is written and
                // the loop ends. The last part is never cut short.
                if (end >= length) {
                    Log.d(tag, a0.a(parts).append(StringDecoder.decode("", "")).append(part)
                            .append(StringDecoder.decode("", "")).append(message.substring(start)).toString());
                    return;
                }
                Log.d(tag, a0.a(parts).append(StringDecoder.decode("", "")).append(part)
                        .append(StringDecoder.decode("", "")).append(message.substring(start, end)).toString());
                part++;
                start = end;
                end += 3572;
            }
        }
    }

    public static void a(com.bytedance.sdk.openadsdk.core.model.AdModel model, View view) {}

    public static boolean c(int networkType) {
        return networkType == 4;
    }

    public static boolean d(int networkType) {
        return networkType == 5;
    }

    public static boolean e(int networkType) {
        return networkType == 6;
    }

    /**
     * Remaps 1 to 0, 4 to 1, 5 to 4 and 6 to 5. Any other value passes through, so both 0 and 1
     * end up as 0.
     */
    public static int f(int value) {
        if (value != 1) {
            if (value != 4) {
                if (value != 5) {
                    if (value != 6) {
                        return value;
                    }
                    return 5;
                }
                return 4;
            }
            return 1;
        }
        return 0;
    }

    public static String s() {
        // Returns the cache without loading, so it can be "" before c() has run.
        return c;
    }

    public static String t() {
        // Gives a_2 a way to reach the private v().
        return v();
    }

    public static boolean u() {
        return b;
    }

    private static boolean w() {
        try {
            // Compares the storage state with a fixed string. Any exception counts as unavailable.
            return StringDecoder.decode("", "").equals(Environment.getExternalStorageState());
        } catch (Throwable e) {
            return false;
        }
    }

    // Loads the user agent: mode 1 from a WebView on the main thread, mode 2 from a system property.
    public static class a_2 implements Callable {
        /**
         * Mode chosen at construction. a() handles only 1 and 2, and any other mode returns the
         * fixed default.
         */
        private final int a;

        public a_2(int mode) {
            a = mode;
        }

        private String b() {
            // The fixed default survives only if getProperty throws. A missing property sets agent
            // to null, and that null is returned.
            String agent = StringDecoder.decode("", "");
            try {
                // The store is written only for a non-null value that differs from the marker,
                // matching the check in b().
                agent = System.getProperty(StringDecoder.decode("", ""));
                if (agent != null && !StringDecoder.decode("", "").equals(agent)) {
                    if (com.bytedance.sdk.openadsdk.multipro.MultiProcessSwitch.isMultiProcess()) {
                        com.bytedance.sdk.openadsdk.multipro.storage.MultiProcessSp.putString(StringDecoder.decode("",
                                ""), StringDecoder.decode("", ""), agent);
                    } else {
                        com.bytedance.sdk.openadsdk.core.PrefsStore.getInstance(com.bytedance.sdk.openadsdk.core.n_2.a())
                                .putString(StringDecoder.decode("", ""), agent);
                    }
                }
            } catch (Throwable e) {
                com.bytedance.sdk.component.utils.l_2.e(StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + e.getMessage());
            }
            return agent;
        }

        // Waits up to two seconds for the main thread to read the WebView user agent.
        private synchronized String c() {
            // A one-element array lets the runnable hand back its result. If the runnable has not
            // finished within two seconds, the default stays.
            String[] result = {StringDecoder.decode("", "")};
            CountDownLatch latch = new CountDownLatch(1);
            y_2.a(new Runnable() {
                @Override
                public void run() {
                    result[0] = aa_2.t();
                    com.bytedance.sdk.component.utils.l_2.b(StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + result[0]);
                    // Counts down after writing, so a waiter released by the latch sees the
                    // result.
                    latch.countDown();
                }
            });
            try {
                // await's boolean result is ignored: a timeout and a completed run return in the
                // same way, the first with the default still in place.
                latch.await(2L, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return result[0];
        }

        public synchronized String a() throws Exception {
            String agent = StringDecoder.decode("", "");
            // c() is also synchronized on this instance. The monitor is reentrant, so the nested
            // call does not block.
            int mode = a;
            if (mode == 1) {
                agent = c();
            } else if (mode == 2) {
                agent = b();
            }
            return agent;
        }

        @Override
        public Object call() throws Exception {
            return a();
        }
    }
}
