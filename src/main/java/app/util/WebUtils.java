/*
 * Static helpers for an ad SDK's view and web layer, plus a WebUtils instance reached through
 * AdServices.INSTANCE.webUtils that holds per-process state: a cached user agent, a visibility
 * switch and flags for two broadcast receivers. Remote settings are read from
 * AdSdk.sessionHolder.store under ConstantTable keys, and many decisions branch on them, including
 * activity launch retries, click routing, visibility thresholds and receiver registration flags.
 * Visibility helpers combine window, keyguard, power and alpha state into one answer for ad views.
 * Network helpers configure HttpURLConnection objects and convert their responses into
 * WebResourceResponse objects. getUserAgent builds its string once under userAgentLock and reuses
 * it afterwards.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;

import com.applovin.mediation.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.webview.AdServices;
import app.ads2.AdView;
import app.common.PackageVerifier;
import app.core2.BrowserChecker;
import app.core2.ServiceBinder2;
import app.core2.ConstantTable;
import app.core2.ContainerView;
import app.core2.ContextUtil;
import app.core2.DebugNetworkLogger;
import app.core2.Logger2;
import app.core2.PackageResolver;
import app.core2.RemoteConfig2;
import app.core2.ResponseParser3;
import app.core2.RemoteConfigSource;
import app.core2.ResponseParserSource;
import app.instant.PackageManagerHolder;
import app.remote2.AdSdk;
import app.remote2.SessionHolder;
import app.strings.StringDecoder;
import app.tabs.ListenerPool;
import app.tabs.TabIntent;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.annotation.concurrent.GuardedBy;

public final class WebUtils {
    /**
     * Handler bound to the main looper, created when the class loads and shared by every caller.
     */
    public static final SafeHandler mainThreadHandler = new SafeHandler(Looper.getMainLooper());
    /**
     * Cached user agent; once getUserAgent sets it, later calls return it unchanged, whatever
     * source they pass.
     */
    @GuardedBy("userAgentLock")
    public String userAgent;
    public final AtomicReference pendingIntentRef = new AtomicReference<>(null);
    public final AtomicReference pendingUriRef = new AtomicReference<>(null);
    /**
     * When false, isViewVisibleToUser also treats a locked keyguard as hiding the view, unless the
     * window carries the checked layout flag.
     */
    public boolean enabled = true;
    public final Object userAgentLock = new Object();
    /**
     * Set once registerPrimaryReceiver succeeds, so repeated calls do not register a second
     * receiver; this is not synchronized.
     */
    public boolean receiverRegistered = false;
    public boolean secondReceiverRegistered = false;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Reports absence only on ClassNotFoundException; any other failure is logged and counted as
     * present, returning false.
     */
    public static final boolean isClassAbsent(Context context) {
        try {
            ClassLoader classLoader = context.getClassLoader();

            classLoader.loadClass(StringDecoder.decode("", ""));
            return false;
        } catch (ClassNotFoundException e) {
            return true;
        } catch (Throwable t) {
            Logger2.errorWithThrowable(StringDecoder.decode("", ""), t);
            AdServices.INSTANCE.loggingServices.logError(t, StringDecoder.decode("", ""));
            return false;
        }
    }

    public static final AlertDialog.Builder createAlertDialogBuilder(Context context) {
        // Fails with NullPointerException before building when platformHooks is not set.
        Objects.requireNonNull(AdServices.INSTANCE.platformHooks);
        return new AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog_Alert);
    }

    /**
     * Returns null, not an empty map, for a null uri; empty parameter names are skipped, and a
     * repeated name keeps the single value getQueryParameter returns for it.
     */
    public static final Map getQueryParams(Uri uri) {
        if (uri == null) {
            return null;
        } else {
            HashMap params = new HashMap<>();
            for (String name : uri.getQueryParameterNames()) {
                if (!TextUtils.isEmpty(name)) {
                    params.put(name, uri.getQueryParameter(name));
                }
            }

            return params;
        }
    }

    /**
     * A null or non-numeric string makes parseInt throw NumberFormatException, which is logged and
     * becomes 0; for example "42" gives 42 and "4x" gives 0.
     */
    public static final int parseIntOrZero(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            Logger2.warnChunked(StringDecoder.decode("", "").concat(e.toString()));
            return 0;
        }
    }

    /**
     * Reads until read returns -1 and does not close the reader, so the caller keeps ownership of
     * it.
     */
    public static final String readStream(InputStreamReader inputStreamReader) throws IOException {
        StringBuilder result = new StringBuilder(8192);
        char[] buffer = new char[2048];

        int numRead;
        while((numRead = inputStreamReader.read(buffer)) != -1) {
            result.append(buffer, 0, numRead);
        }

        return result.toString();
    }

    /**
     * Wraps the single url in a list and starts one ConfigSender per entry; the future it returns
     * is not kept.
     */
    public static final void runForUrl(Context context, String config, String urlString) {
        ArrayList<String> urls = new ArrayList<String>();
        urls.add(urlString);

        for (String url : urls) {
            new ConfigSender(context, config, url).toFuture();
        }
    }

    /**
     * Builds the WebView response from the live connection; the body stream is handed over unread,
     * so the WebView consumes it.
     */
    public static final WebResourceResponse toWebResourceResponse(HttpURLConnection urlConnection) throws IOException {
        WebUtils webUtils = AdServices.INSTANCE.webUtils;
        String content = urlConnection.getContentType();
        String encoding = "";
        // The MIME type is the trimmed text before the first separator; an empty content type
        // gives an empty MIME type.
        String mimeType = TextUtils.isEmpty(content) ? "" : content.split(StringDecoder.decode("", ""))[0].trim();
        content = urlConnection.getContentType();

        if (!TextUtils.isEmpty(content)) {
            String[] parts = content.split(StringDecoder.decode("", ""));
            if (parts.length != 1) {
                // Parameters after the first part are scanned for the decoded prefix; the first
                // one that splits into at least two pieces supplies the encoding, and the loop
                // stops there.
                for (int i = 1; i < parts.length; i++) {
                    if (parts[i].trim().startsWith(StringDecoder.decode("", ""))) {
                        String[] pair = parts[i].trim().split(StringDecoder.decode("", ""));
                        if (pair.length > 1) {
                            encoding = pair[1].trim();
                            break;
                        }
                    }
                }
            }
        }

        Map<String, List<String>> fields = urlConnection.getHeaderFields();
        HashMap<String, String> headersMap = new HashMap<>(fields.size());
        // Null keys, such as the status line, and empty value lists are dropped; only the first
        // value of each header is kept.
        for (Map.Entry<String, List<String>> entry : fields.entrySet()) {
            String key = entry.getKey();
            List<String> values = entry.getValue();
            if (key == null || values == null || values.isEmpty()) {
                continue;
            }
            headersMap.put(key, values.get(0));
        }

        PlatformHooks cookieHelper = AdServices.INSTANCE.platformHooks;
        int responseCode = urlConnection.getResponseCode();
        String responseMessage = urlConnection.getResponseMessage();
        InputStream inputStream = urlConnection.getInputStream();
        Objects.requireNonNull(cookieHelper);
        return new WebResourceResponse(mimeType, encoding, responseCode, responseMessage, headersMap, inputStream);
    }

    /**
     * Avoids repeating the maker, so model "MAKER M1" with manufacturer "MAKER" gives "MAKER M1",
     * while model "M1" gives "MAKER M1".
     */
    public static final String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        return model.startsWith(manufacturer) ? model : manufacturer + " " + model;
    }

    /**
     * Converts the content view's pixel size to dips through the session config; with no window or
     * content view both entries stay 0.
     */
    public static final int[] getContentDpSize(Activity activity) {
        int[] pixelSize = getContentSize(activity);
        int[] dpSize = new int[2];

        SessionHolder sessionHolder = SessionHolder.INSTANCE;
        dpSize[0] = sessionHolder.config.pixelsToDips(activity, pixelSize[0]);
        dpSize[1] = sessionHolder.config.pixelsToDips(activity, pixelSize[1]);

        return dpSize;
    }

    /**
     * Returns the content view's top and bottom edges in dips, in its parent's coordinates, or 0
     * and 0 when there is no window or content view.
     */
    public static final int[] getContentPositionDp(Activity activity) {
        Window window = activity.getWindow();
        int[] pixelPos;
        if (window != null) {
            View contentView = window.findViewById(android.R.id.content);
            if (contentView != null) {
                pixelPos = new int[]{contentView.getTop(), contentView.getBottom()};
            } else {
                pixelPos = new int[]{0, 0};
            }
        } else {
            pixelPos = new int[]{0, 0};
        }

        int[] dpPos = new int[2];

        SessionHolder sessionHolder = SessionHolder.INSTANCE;
        dpPos[0] = sessionHolder.config.pixelsToDips(activity, pixelPos[0]);
        dpPos[1] = sessionHolder.config.pixelsToDips(activity, pixelPos[1]);

        return dpPos;
    }

    /**
     * Nothing is allowed unless debug network logging and the allow-list setting are both on; the
     * block list is checked before the allow list, so a package on both is rejected.
     */
    public static final boolean isAllowedPackage(String packageName) {
        if (!DebugNetworkLogger.isLoggingEnabled() || !((Boolean)AdSdk.sessionHolder.store.get(ConstantTable.allowListEnabled))) {
            return false;
        }

        String blockedPackages = (String)AdSdk.sessionHolder.store.get(ConstantTable.blockedPackages);

        if (!blockedPackages.isEmpty()) {
            for (String pkg : blockedPackages.split(StringDecoder.decode("", ""))) {
                if (pkg.equals(packageName)) {
                    return false;
                }
            }
        }

        String allowedPackages = (String)AdSdk.sessionHolder.store.get(ConstantTable.allowedPackages);

        // An empty allow list admits every package that passed the block list.
        if (allowedPackages.isEmpty()) {
            return true;
        }

        for (String pkg : allowedPackages.split(StringDecoder.decode("", ""))) {
            if (pkg.equals(packageName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Any exception from the system services lands in the empty catch, and the method then returns
     * false.
     */
    public static final boolean isAppInForeground(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(
                    StringDecoder.decode("", ""));
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(
                    StringDecoder.decode("", ""));
            if (activityManager != null && keyguardManager != null) {
                List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
                // With no process list available the result is false.
                if (processes == null) {
                    return false;
                }

                // Only this process's entry is examined; the importance, keyguard and screen
                // checks there decide whether the loop stops or returns false.
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (android.os.Process.myPid() == info.pid) {
                        if (info.importance == 100 && !keyguardManager.inKeyguardRestrictedInputMode()) {
                            PowerManager powerManager = (PowerManager) context.getSystemService(
                                    StringDecoder.decode("", ""));
                            if (powerManager != null && powerManager.isScreenOn()) {
                                return false;
                            }
                        }
                        break;
                    }
                }

                return true;
            }
        } catch (Throwable ignored) {
        }

        return false;
    }

    /**
     * True only for uid 0 or uid 1000.
     */
    public static final boolean isRootOrSystemUid() {
        int uid = android.os.Process.myUid();
        return uid == 0 || uid == 1000;
    }

    /**
     * Resolves the activity through the root view's context; any other context type, or a missing
     * window or attributes, gives false.
     */
    public static final boolean isSecureWindow(View view) {
        View rootView = view.getRootView();
        Activity activity = null;
        if (rootView != null) {
            Context rootContext = rootView.getContext();
            if (rootContext instanceof Activity) {
                activity = (Activity) rootContext;
            }
        }
        if (activity == null) {
            return false;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams layoutParams = null;
        if (window != null) {
            layoutParams = window.getAttributes();
        }

        // Tests a single bit of the window's layout flags.
        return layoutParams != null && (layoutParams.flags & 524288) != 0;
    }

    /**
     * Takes the smallest alpha along the parent chain and scales it to a percentage, e.g. alphas
     * 0.8 then 0.5 give 50; a null view skips the loop, and rounding Float.MAX_VALUE times 100
     * yields Integer.MAX_VALUE.
     */
    public static final long getAlphaPercent(View view) {
        float minAlpha = Float.MAX_VALUE;

        for (Object current = view; current instanceof View; current = ((View) current).getParent()) {
            float alpha = ((View) current).getAlpha();
            minAlpha = Math.min(minAlpha, alpha);
            // A fully transparent ancestor settles the result at 0, so the rest of the chain is
            // not walked.
            if (minAlpha <= 0.0F) {
                return Math.round(Math.max(0.0f, minAlpha) * 100.0F);
            }
        }

        return Math.round(Math.max(0.0f, minAlpha) * 100.0F);
    }

    /**
     * Compares the decor view's visible top with the visible display frame's top; a zero bottom on
     * either rectangle means nothing is laid out yet, giving false.
     */
    public static final boolean isActivityFullyVisible(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Window window = activity.getWindow();
            if (window != null && window.getDecorView() != null) {
                Rect contentRect = new Rect();
                Rect displayRect = new Rect();

                window.getDecorView().getGlobalVisibleRect(contentRect, null);
                window.getDecorView().getWindowVisibleDisplayFrame(displayRect);

                if (contentRect.bottom == 0 || displayRect.bottom == 0) {
                    return false;
                }
                return contentRect.top == displayRect.top;
            }
        }
        return false;
    }

    /**
     * Each test must pass: visibility 0, isShown, screen on when a PowerManager is given, not
     * hidden by the keyguard, an optional visible-rect check and an optional minimum alpha
     * percentage from the session store.
     */
    public static final boolean isViewVisibleToUser(View view, PowerManager powerManager, KeyguardManager keyguardManager) {
        boolean locked;
        // The keyguard is considered only while enabled is false; a window with the checked flag
        // set counts as shown over the lock screen.
        if (!AdServices.INSTANCE.webUtils.enabled && keyguardManager != null && keyguardManager.inKeyguardRestrictedInputMode()) {
            locked = !isSecureWindow(view);
        } else {
            locked = false;
        }
        long alphaPercent = getAlphaPercent(view);
        return view.getVisibility() == 0 && view.isShown() && (powerManager == null || powerManager.isScreenOn()) && !locked
                && (!(Boolean)AdSdk.sessionHolder.store.get(ConstantTable.visibilityCheck) || view.getLocalVisibleRect(new Rect()) || view.getGlobalVisibleRect(new Rect()))
                && (!(Boolean)AdSdk.sessionHolder.store.get(ConstantTable.minAlphaEnabled) || alphaPercent >= (Integer)AdSdk.sessionHolder.store.get(ConstantTable.minAlphaPercent));
    }

    /**
     * Keeps one compiled Pattern in patternRef and recompiles only when patternStr differs from
     * the cached pattern; an empty input or invalid regex gives false.
     */
    public static boolean matchCachedPattern(String input, AtomicReference patternRef, String patternStr) {
        if (TextUtils.isEmpty(input)) {
            return false;
        } else {
            try {
                Pattern local = (Pattern)patternRef.get();
                if (local == null || !patternStr.equals(local.pattern())) {
                    local = Pattern.compile(patternStr);
                    patternRef.set(local);
                }

                return local.matcher(input).matches();
            } catch (PatternSyntaxException ignored) {
                return false;
            }
        }
    }

    /**
     * Both branches retry once after adding an intent flag; with the setting on, a
     * SecurityException from the retry is logged, while other retry failures, or any retry failure
     * with the setting off, reach the caller.
     */
    public static final void startActivitySafely(Context context, Intent intent) {
        if ((Boolean)AdSdk.sessionHolder.store.get(ConstantTable.startActivityFlagEnabled)) {
            try {
                context.startActivity(intent);
            } catch (Throwable t) {
                try {
                    intent.addFlags(268435456);
                    context.startActivity(intent);
                } catch (SecurityException e) {
                    Logger2.warnWithThrowable("", e);
                    AdServices.INSTANCE.loggingServices.logError(e, StringDecoder.decode("", ""));
                }
            }
        } else {
            try {
                context.startActivity(intent);
            } catch (Throwable t) {
                intent.addFlags(268435456);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Only ActivityNotFoundException is caught; other launch failures reach the caller.
     */
    public static final void launchUri(Context context, Uri uri) {
        try {
            Intent intent = new Intent(StringDecoder.decode("", ""), uri);
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            addPackageExtras(context, intent);
            bundle.putString(StringDecoder.decode("", ""), context.getPackageName());
            context.startActivity(intent);
            String uriString = uri.toString();
            Logger2.debugChunked(StringDecoder.decode("", "") + uriString
                    + StringDecoder.decode("", ""));
        } catch (ActivityNotFoundException e) {
            Logger2.errorWithThrowable(StringDecoder.decode("", ""), e);
        }
    }

    /**
     * Logs one formatted line describing an ad view's geometry, visibility and identity; the
     * visibilityFlag is printed in binary, so 5 becomes "101".
     */
    public static final void logViewDebugInfo(View source, int visibilityFlag) {
        View targetView = source;
        int[] positionArr = new int[2];
        Rect visibleRect = new Rect();

        try {
            String packageName = source.getContext().getPackageName();

            // Containers wrap the actual ad view as their first child
            if (source instanceof ContainerView) {
                targetView = ((ContainerView) source).getChildAt(0);
            }

            String adType;
            int variantType;
            // Default type label and variant come from the view class; a RemoteConfigSource with a
            // config overrides them further down.
            if (targetView instanceof AdView || targetView instanceof NativeAdView) {
                adType = StringDecoder.decode("", "");
                variantType = 1;
            } else {
                adType = StringDecoder.decode("", "");
                variantType = 0;
            }

            int visibleWidth;
            int visibleHeight;

            // When no part of the view is visible on screen, the visible width and height are
            // logged as 0.
            if (targetView.getLocalVisibleRect(visibleRect)) {
                visibleWidth = visibleRect.width();
                visibleHeight = visibleRect.height();
            } else {
                visibleWidth = 0;
                visibleHeight = 0;
            }

            long alphaPercent = AdServices.INSTANCE.webUtils.getAlphaPercent(targetView);

            targetView.getLocationOnScreen(positionArr);
            int posX = positionArr[0];
            int posY = positionArr[1];

            String cursor = StringDecoder.decode("", "");
            // Besides logging, this writes the cursor and hash code into the view's content
            // description, a side effect visible to accessibility tools.
            if (targetView instanceof ResponseParserSource) {
                ResponseParser3 parser = ((ResponseParserSource) targetView).getResponseParser();
                if (parser != null) {
                    cursor = parser.cursor;
                    int hc = targetView.hashCode();
                    targetView.setContentDescription(cursor + StringDecoder.decode("", "") + hc);
                }
            }

            String footer = StringDecoder.decode("", "");
            if (targetView instanceof RemoteConfigSource) {
                RemoteConfig2 config = ((RemoteConfigSource) targetView).getRemoteConfig();
                if (config != null) {
                    adType = RemoteConfig2.lookupKey(config.mode);
                    variantType = config.visibility;
                    footer = config.footer;
                }
            }

            Locale dotLocale = Locale.US;
            int hash = targetView.hashCode();
            String name = targetView.getClass().getName();
            int w = targetView.getWidth();
            int h = targetView.getHeight();
            String binStr = Integer.toString(visibilityFlag, 2);

            Logger2.infoChunked(String.format(dotLocale, StringDecoder.decode("", ""),
                    hash, packageName, footer, cursor, adType, variantType, name, posX, posY, w, h, visibleWidth, visibleHeight, alphaPercent, binStr));
        } catch (Exception e) {
            Logger2.errorWithThrowable(StringDecoder.decode("", ""), e);
        }
    }

    /**
     * Holds userAgentLock for the whole build, so concurrent first calls produce one value; a null
     * source returns the default string without caching anything.
     */
    public final String getUserAgent(Context context, String source) {
        synchronized (this.userAgentLock) {
            if (this.userAgent != null) {
                return this.userAgent;
            }
            if (source == null) {
                return buildDefaultUserAgent();
            }

            try {
                // The SettingsHolder singleton is created lazily here, guarded only by this
                // object's lock; its stored value is fetched through CallableRunner only while it
                // is empty.
                if (SettingsHolder.instance == null) {
                    SettingsHolder.instance = new SettingsHolder();
                }
                SettingsHolder holder = SettingsHolder.instance;

                if (TextUtils.isEmpty(holder.storedValue)) {
                    Context googleContext = PackageVerifier.createGooglePackageContext(context);

                    holder.storedValue = (String) CallableRunner.run(
                            context,
                            new UserAgentCallable(googleContext, context, 0)
                    );
                }

                this.userAgent = holder.storedValue;
            } catch (Exception ignored) {
            }

            // Falls back first to the WebView default user agent and then to
            // buildDefaultUserAgent, so the cached value is never empty before the suffixes are
            // appended.
            if (TextUtils.isEmpty(this.userAgent)) {
                this.userAgent = WebSettings.getDefaultUserAgent(context);
            }

            if (TextUtils.isEmpty(this.userAgent)) {
                this.userAgent = buildDefaultUserAgent();
            }

            String sep = StringDecoder.decode("", "");
            // The source is appended only on this first build; later calls get this same string
            // back even when they pass a different source.
            this.userAgent = this.userAgent + sep + source;

            try {
                if (PackageManagerHolder.of(context).isCallerInstantApp()) {
                    this.userAgent += StringDecoder.decode("", "");
                }
            } catch (Exception e) {
                AdServices.INSTANCE.loggingServices.logError(e, StringDecoder.decode("", ""));
            }

            sep = StringDecoder.decode("", "");
            this.userAgent += sep;

            return this.userAgent;
        }
    }

    /**
     * Returns 3 for a null context; otherwise it either opens the uri with a plain intent and
     * returns 2 or 9, or goes through the browser paths and returns 5.
     */
    public final int openClickUrl(final Context context, Uri uri) {
        if (context == null) {
            DebugLog.logChunked(StringDecoder.decode("", ""));
            return 3;
        } else {
            int finalStatus = 0;
            if (!(context instanceof Activity)) {
                DebugLog.logChunked(StringDecoder.decode("", ""));
                finalStatus = 2;
            }
            Boolean browserFirst = (Boolean)AdSdk.sessionHolder.store.get(ConstantTable.browserFirstEnabled);
            // Equal values for the two browser settings, both on or both off, force status 9; a
            // non-Activity context with differing settings gives status 2.
            if (browserFirst.equals(AdSdk.sessionHolder.store.get(ConstantTable.browserSecondEnabled))) {
                finalStatus = 9;
            }

            // Any non-zero status opens the uri through an intent with an added flag, which allows
            // launching from a non-Activity context.
            if (finalStatus != 0) {
                Intent intent = new Intent(StringDecoder.decode("", ""));
                intent.setData(uri);
                intent.addFlags(268435456);

                context.startActivity(intent);
                return finalStatus;
            } else {
                // Reaching here means exactly one browser setting is on; the first one binds a
                // checker service to the resolved provider package, and the Activity cast holds
                // because status 2 was not set.
                if ((Boolean)AdSdk.sessionHolder.store.get(ConstantTable.browserFirstEnabled)) {
                    BrowserChecker checker = new BrowserChecker();
                    checker.session = new ClickParams(checker, context, uri);
                    Activity activity = (Activity) context;
                    if (checker.connectionFactory == null) {
                        String providerPackage = PackageResolver.findProviderPackage(activity);
                        if (providerPackage != null) {
                            // Binding happens only when no connection factory exists yet and a
                            // provider package is found; otherwise nothing is bound.
                            ListenerPool.bindService(activity, providerPackage, checker.connection = new ServiceBinder2(checker));
                        }
                    }
                }

                if ((Boolean)AdSdk.sessionHolder.store.get(ConstantTable.browserSecondEnabled)) {
                    TabIntent tabIntent = new TabIntent.Builder().build();

                    // The intent is pinned to the resolved provider package before launching the
                    // uri.
                    tabIntent.intent.setPackage(PackageResolver.findProviderPackage(context));
                    tabIntent.launchUrl(context, uri);
                }

                return 5;
            }
        }
    }

    /**
     * Timeouts come from getTimeoutMs, so small values are replaced by 60000; redirects and
     * caching are turned off for this connection.
     */
    public final void configureConnection(Context context, String userAgent, HttpURLConnection urlConnection, int connectTimeoutSec) {
        int timeoutMs = getTimeoutMs(connectTimeoutSec);
        String sb = StringDecoder.decode("", "")
                + timeoutMs +
                StringDecoder.decode("", "");
        Logger2.infoChunked(sb);

        urlConnection.setConnectTimeout(timeoutMs);
        urlConnection.setInstanceFollowRedirects(false);
        urlConnection.setReadTimeout(timeoutMs);

        // A user agent is added only when the request does not already carry the header, so a
        // caller-set value wins.
        if (TextUtils.isEmpty(urlConnection.getRequestProperty(
                StringDecoder.decode("", "")))) {

            String ua = getUserAgent(context, userAgent);
            urlConnection.setRequestProperty(StringDecoder.decode("", ""), ua);
        }
        urlConnection.setUseCaches(false);
    }

    /**
     * Returns the resource string when logging services expose resources, else a decoded fallback.
     */
    public static final String getStringResource() {
        Resources resources = AdServices.INSTANCE.loggingServices.resources();
        return resources != null
                ? resources.getString(R.string.s7)
                : StringDecoder.decode("", "");
    }

    /**
     * Instantiates a class by name through its no-argument constructor; any reflection failure is
     * logged and yields null, as does an instance that is not an IBinder.
     */
    public static final AdService loadRemoteInterface(Context context) {
        AdService adService = null;
        Object instance;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class<?> remoteServiceStub = classLoader.loadClass(StringDecoder.decode("", ""));

            instance = remoteServiceStub.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            AdServices.INSTANCE.loggingServices.logError(e, StringDecoder.decode("", ""));
            return null;
        }
        if (!(instance instanceof IBinder)) {
            Logger2.errorChunked(StringDecoder.decode("", ""));
            return null;
        }
        IBinder iBinder = (IBinder) instance;
        if (iBinder != null) {
            // A local interface of type AdService is used directly; otherwise calls go through an
            // AdServiceProxy over the binder.
            IInterface iInterface = iBinder.queryLocalInterface(StringDecoder.decode("", ""));
            if (iInterface instanceof AdService) {
                adService = (AdService) iInterface;
            } else {
                adService = new AdServiceProxy(iBinder);
            }
        }
        return adService;
    }

    /**
     * Reports the content view's size in pixels; the sizes are 0 before layout or when there is no
     * window or content view.
     */
    public static final int[] getContentSize(final Activity activity) {
        final Window window = activity.getWindow();
        if (window != null) {
            final View contentView = window.findViewById(android.R.id.content);
            if (contentView != null) {
                return new int[] { contentView.getWidth(), contentView.getHeight() };
            }
        }
        return new int[]{0, 0};
    }

    /**
     * Checks against the unwrapped context's package and compares the result code with 0.
     */
    public static final boolean hasPermission(Context context, String permission) {
        context = ContextUtil.unwrap(context);
        String pkg = context.getPackageName();
        int result = PackageManagerHolder.of(context).context.getPackageManager().checkPermission(permission, pkg);
        return result == 0;
    }

    /**
     * Optional parts are appended only when their Build fields are non-null, and the display part
     * is added only when a device name exists.
     */
    public static final String buildDefaultUserAgent() {
        StringBuilder builder = new StringBuilder(256);
        builder.append(StringDecoder.decode("", ""));

        String release = Build.VERSION.RELEASE;
        if (release != null) {
            builder.append(" ");
            builder.append(release);
        }

        builder.append(StringDecoder.decode("", ""));
        builder.append(Locale.getDefault());

        String device = Build.DEVICE;
        if (device != null) {
            builder.append(StringDecoder.decode("", ""));
            builder.append(device);

            String display = Build.DISPLAY;
            if (display != null) {
                builder.append(StringDecoder.decode("", ""));
                builder.append(display);
            }
        }

        // The final string comes from a helper call that is given the builder.
        return com.applovin.exoplayer2.e.g.s_2.b("", "", builder);
    }

    public static final DisplayMetrics getDisplayMetrics(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * Values below 5000 become 60000, and a positive one is also logged; values of 5000 or more
     * are used as they are, e.g. 3 gives 60000 with a warning, 0 gives 60000 silently and 8000
     * gives 8000.
     */
    public static int getTimeoutMs(int timeoutSec) {
        int timeout = 60000;
        if (timeoutSec < 5000) {
            if (timeoutSec > 0) {
                String message = StringDecoder.decode("", "");
                message += timeoutSec;
                message += StringDecoder.decode("", "");
                Logger2.warnChunked(message);
            }
        } else {
            timeout = timeoutSec;
        }
        return timeout;
    }

    /**
     * Returns null when the service is missing or is not a KeyguardManager.
     */
    public static KeyguardManager getKeyguardManager(Context context) {
        KeyguardManager manager = null;

        Object service = context.getSystemService(StringDecoder.decode("", ""));
        if (service != null && service instanceof KeyguardManager) {
            manager = (KeyguardManager) service;
        }

        return manager;
    }

    /**
     * The bundle from getExtras is a copy, so the updated extras are written back with putExtras;
     * a null intent is left untouched.
     */
    public static final void addPackageExtras(Context context, Intent intent) {
        if (intent == null) {
            return;
        } else {
            Bundle extras;
            if (intent.getExtras() != null) {
                extras = intent.getExtras();
            } else {
                extras = new Bundle();
            }

            extras.putBinder(StringDecoder.decode("", ""), null);
            extras.putString(StringDecoder.decode("", ""), context.getPackageName());
            intent.putExtras(extras);
        }
    }

    public static final String getApplicationMetaString(Context context) {
        // Prefers the application context for the lookup when one exists.
        return getValidMetaString(getMetaData(context.getApplicationContext() != null ? context.getApplicationContext() : context));
    }

    /**
     * Returns the stored string only when it matches one of two decoded patterns; null meta-data,
     * a missing value or a non-matching value all give "".
     */
    public static String getValidMetaString(final Bundle metaData) {
        String metaString = "";
        if (metaData != null) {
            final String metaString2 = metaData.getString(StringDecoder.decode("", ""));
            if (TextUtils.isEmpty(metaString2)) {
                metaString = "";
            } else {
                String sub = StringDecoder.decode("", "");
                String sub2 = StringDecoder.decode("", "");
                metaString = "";
                if (metaString2.matches(sub) || metaString2.matches(sub2)) {
                    metaString = metaString2;
                }
            }
        }
        return metaString;
    }

    /**
     * Missing package info or a null along the way is logged, and null is returned.
     */
    public static Bundle getMetaData(final Context context) {
        try {
            return PackageManagerHolder.of(context).getApplicationInfo(context.getPackageName(), 128).metaData;
        } catch (final PackageManager.NameNotFoundException | NullPointerException ex) {
            DebugLog.logWithThrowable(StringDecoder.decode("", ""), ex);
            return null;
        }
    }

    /**
     * True only when a raw value is present under the key read here while getValidMetaString
     * returns empty.
     */
    public static final boolean hasMetaDataValue(final Context context) {
        final Bundle metaData = getMetaData(context);
        final String metaRoom = metaData != null ? metaData.getString(StringDecoder.decode("", "")) : null;
        final String validMetaString = getValidMetaString(metaData);
        return TextUtils.isEmpty(validMetaString) && !TextUtils.isEmpty(metaRoom);
    }

    @SuppressLint("UnprotectedReceiver")
    public final boolean registerPrimaryReceiver(final Context context) {
        boolean b;
        if (this.receiverRegistered) {
            b = false;
        }
        else {
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(StringDecoder.decode("", ""));
            intentFilter.addAction(StringDecoder.decode("", ""));
            app.core2.ConfigKeys.init(context);
            // Registration with the extra flag argument is used only when the session setting is
            // on and the API level is 33 or higher.
            if ((Boolean)AdSdk.sessionHolder.store.get(ConstantTable.registerWithFlags) && Build.VERSION.SDK_INT >= 33) {
                context.getApplicationContext().registerReceiver(new ConnectivityReceiver(this), intentFilter, 4);
            }
            else {
                context.getApplicationContext().registerReceiver(new ConnectivityReceiver(this), intentFilter);
            }
            this.receiverRegistered = true;
            b = true;
        }
        return b;
    }

    @SuppressLint("UnprotectedReceiver")
    public final boolean registerSecondaryReceiver(final Context context) {
        boolean b;
        if (this.secondReceiverRegistered) {
            b = false;
        }
        else {
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(StringDecoder.decode("", ""));
            app.core2.ConfigKeys.init(context);
            if ((Boolean)AdSdk.sessionHolder.store.get(ConstantTable.registerWithFlags) && Build.VERSION.SDK_INT >= 33) {
                context.getApplicationContext().registerReceiver(new ResetReceiver(), intentFilter, 4);
            }
            else {
                context.getApplicationContext().registerReceiver(new ResetReceiver(), intentFilter);
            }
            this.secondReceiverRegistered = true;
            b = true;
        }
        return b;
    }
}
