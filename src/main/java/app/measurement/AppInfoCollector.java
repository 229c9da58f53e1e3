/*
 * Gathers app identity for measurement: package name, installer, version, label-derived app name,
 * the GMP app id from resources, an optional excluded-event list from manifest metadata, and an
 * instant-app flag. loadAppInfo fills these fields in one pass, logging lookup failures instead of
 * throwing and keeping fallbacks. The getters require the component to have been started through
 * LifecycleComponent. generateAppInstanceId makes a random per-install id only when analytics
 * storage consent is enabled, and records when it did so.
 */
package app.measurement;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.text.TextUtils;

import app.base.Preconditions;
import app.instant.InstantAppCache;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

public final class AppInfoCollector extends LifecycleComponent {
    public String appStore;
    public String appName;
    public String appInstanceId;
    public String gaAppId;
    public String gmpAppId;
    public String appId;
    public String appVersion;
    /**
     * Holds packageInfo.versionCode, or Integer.MIN_VALUE when no package info could be read.
     */
    public int appVersionCode;
    public long installTimestamp;
    public final long startTime;
    /**
     * 1 or 0 rather than a boolean; loadAppInfo sets it to 0 whenever there is no package manager.
     */
    public int isInstantApp;
    /**
     * Stays null unless a non-empty, fully valid string array was found through the metadata
     * entry.
     */
    public List excludedEvents;
    /**
     * Wall-clock millis of the last generateAppInstanceId call, or 0 if it has not run.
     */
    public long instanceIdTimestamp = 0;
    public String identifier;
    public String instanceIdTask;
    public String previousAppInstanceId = null;

    @EnsuresNonNull({"appId", "appStore", "appName", "gmpAppId", "gaAppId"})
    public final void loadAppInfo() {
        String packageName = context.context.getPackageName();
        PackageManager packageManager = context.context
                .getPackageManager();
        String installerName = StringTable.StringDecoder.decode("", "");
        String versionName = StringTable.StringDecoder.decode("", "");
        String appLabel = StringTable.StringDecoder.decode("", "");
        // Integer.MIN_VALUE marks that no version code was read, for example when the package
        // manager is null.
        int versionCode = Integer.MIN_VALUE;
        // With no package manager every lookup is skipped, so the decoded defaults above become
        // the stored values.
        if (packageManager == null) {
            context.getLogger().errorLogger.logWithArg(StringTable.StringDecoder.decode("", ""), Logger2.wrapKey(packageName));
        } else {
            try {
                installerName = packageManager.getInstallerPackageName(packageName);
            } catch (IllegalArgumentException e) {
                context.getLogger().errorLogger.logWithArg(StringTable.StringDecoder.decode("", ""), Logger2.wrapKey(packageName));
            }
            // A null installer is replaced by a decoded default, and one matching a particular
            // decoded value becomes the empty string.
            if (installerName == null) {
                installerName = StringTable.StringDecoder.decode("", "");
            } else if (StringTable.StringDecoder.decode("", "").equals(installerName)) {
                installerName = "";
            }
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(context.context.getPackageName(), 0);
                if (packageInfo != null) {
                    CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                    // An empty label leaves the decoded default in appLabel, which the
                    // NameNotFoundException log below also reports.
                    if (!TextUtils.isEmpty(applicationLabel)) {
                        appLabel = applicationLabel.toString();
                    }
                    versionName = packageInfo.versionName;
                    versionCode = packageInfo.versionCode;
                }
            } catch (PackageManager.NameNotFoundException e) {
                context.getLogger().errorLogger.logWithTwoArgs(StringTable.StringDecoder.decode("", ""), Logger2.wrapKey(packageName), appLabel);
            }
        }
        appId = packageName;
        appStore = installerName;
        appVersion = versionName;
        appVersionCode = versionCode;
        installTimestamp = 0L;
        // Computed before gmpAppId and appName are reset, so it reads the manager's own appId and
        // appName fields.
        boolean useContextAppId = !TextUtils.isEmpty(context.appId) && StringTable.StringDecoder.decode("", "").equals(context.appName);
        int consentState = context.getConsentState();
        // Each consent state only picks a log level and message; none of these branches changes
        // any field.
        switch (consentState) {
            case 0:
                context.getLogger().verboseLogger.logMessage(StringTable.StringDecoder.decode("", ""));
                break;
            case 1:
                context.getLogger().infoLogger.logMessage(StringTable.StringDecoder.decode("", ""));
                break;
            case 2:
                context.getLogger().verboseLogger.logMessage(StringTable.StringDecoder.decode("", ""));
                break;
            case 3:
                context.getLogger().infoLogger.logMessage(StringTable.StringDecoder.decode("", ""));
                break;
            case 4:
                context.getLogger().infoLogger.logMessage(StringTable.StringDecoder.decode("", ""));
                break;
            case 5:
                context.getLogger().verboseLogger.logMessage(StringTable.StringDecoder.decode("", ""));
                break;
            case 6:
                context.getLogger().warnLoggerFiltered.logMessage(StringTable.StringDecoder.decode("", ""));
                break;
            case 7:
                context.getLogger().infoLogger.logMessage(StringTable.StringDecoder.decode("", ""));
                break;
            default:
                context.getLogger().infoLogger.logMessage(StringTable.StringDecoder.decode("", ""));
                break;
        }
        gmpAppId = "";
        appName = "";
        // Uses the manager's appId as appName for now; a non-empty resource app id below
        // overwrites it.
        if (useContextAppId) {
            appName = context.appId;
        }
        try {
            MeasurementManager manager = context;
            Context managerContext = manager.context;
            String managerPackage = manager.installerPackage;
            StringTable.StringDecoder.decode("", "");
            // gmpAppId comes from this resource lookup; an empty or null result leaves it as ""
            // and keeps the earlier appName.
            String resourceAppId = support.ResourceUtils.getLocalizedString(managerContext, managerPackage);
            gmpAppId = !TextUtils.isEmpty(resourceAppId) ? resourceAppId : "";
            if (!TextUtils.isEmpty(resourceAppId)) {
                MeasurementManager gmsCore = context;
                Context appContext = gmsCore.context;
                String resourcePackage = gmsCore.installerPackage;
                Preconditions.checkNotNull(appContext);
                Resources resources = appContext.getResources();
                // Without an installer package, the resource package name is derived from the
                // context instead.
                if (TextUtils.isEmpty(resourcePackage)) {
                    resourcePackage = ResourceUtils.getResourcePackageName2(appContext);
                }
                appName = ResourceUtils.getStringResourceByName(StringTable.StringDecoder.decode("", ""), resources, resourcePackage);
            }
            if (consentState == 0) {
                context.getLogger().verboseLogger.logWithTwoArgs(StringTable.StringDecoder.decode("", ""), appId, TextUtils.isEmpty(gmpAppId) ? appName : gmpAppId);
            }
        } catch (IllegalStateException e) {
            context.getLogger().errorLogger.logWithTwoArgs(StringTable.StringDecoder.decode("", ""), Logger2.wrapKey(packageName), e);
        }
        List<String> list = null;
        // Reset first so every failure path below leaves excludedEvents null.
        excludedEvents = null;
        MeasurementConfig measurementHelper = context.measurementHelper;
        StringTable.StringDecoder.decode("", "");
        String metaDataKey = StringTable.StringDecoder.decode("", "");
        Preconditions.checkNotEmpty(metaDataKey);
        Integer arrayResId = null;
        BaseBundle metaData = measurementHelper.getMetaData();
        // Missing metadata is logged as an error; metadata without the key just leaves arrayResId
        // null, and nothing is loaded.
        if (metaData == null) {
            measurementHelper.context.getLogger().errorLogger.logMessage(StringTable.StringDecoder.decode("", ""));
        } else if (metaData.containsKey(metaDataKey)) {
            arrayResId = Integer.valueOf(metaData.getInt(metaDataKey));
        }
        if (arrayResId != null) {
            try {
                String[] stringArray = measurementHelper.context.context.getResources().getStringArray(arrayResId.intValue());
                if (stringArray != null) {
                    list = Arrays.asList(stringArray);
                }
            } catch (Resources.NotFoundException e) {
                measurementHelper.context.getLogger().errorLogger.logWithArg(StringTable.StringDecoder.decode("", ""), e);
            }
        }
        // Null list: no array was loaded. An empty list is only warned about and excludedEvents
        // stays null.
        if (list == null) {
            excludedEvents = list;
        } else if (list.isEmpty()) {
            context.getLogger().warnLoggerFiltered.logMessage(StringTable.StringDecoder.decode("", ""));
        } else {
            // The list is kept only when every entry passes the check
            boolean allValid = true;
            for (String eventName : list) {
                // One invalid name drops the whole list; for example, if the second of three
                // entries fails, excludedEvents stays null.
                if (!context.getUtils().isValidParamName(StringTable.StringDecoder.decode("", ""), eventName)) {
                    allValid = false;
                    break;
                }
            }
            if (allValid) {
                excludedEvents = list;
            }
        }
        if (packageManager != null) {
            this.isInstantApp = InstantAppCache.isInstantApp2(context.context) ? 1 : 0;
        } else {
            this.isInstantApp = 0;
        }
    }

    /**
     * Throws IllegalStateException unless start marked this component started, then requires
     * loadAppInfo to have set appId.
     */
    public final String getAppId() {
        checkStarted();
        Preconditions.checkNotNull(appId);
        return appId;
    }

    public final String getGmpAppId() {
        // Asserts the UI thread through checkScheduler, then the started state, before reading
        // gmpAppId.
        checkScheduler();
        checkStarted();
        Preconditions.checkNotNull(gmpAppId);
        return gmpAppId;
    }

    public final void generateAppInstanceId() {
        checkScheduler();
        String instanceId = null;
        // Without analytics storage consent instanceId stays null, and appInstanceId is cleared
        // below.
        if (!context.getSettingsHelper().getSessionState().isEnabled(ConsentType.ANALYTICS_STORAGE)) {
            context.getLogger().debugLogger.logMessage(StringTable.StringDecoder.decode("", ""));
        } else {
            byte[] randomBytes = new byte[16];
            context.getUtils().getSecureRandom().nextBytes(randomBytes);
            // BigInteger(1, bytes) reads the 16 bytes as a non-negative 128-bit number; fixing
            // Locale.US keeps the text independent of the device locale.
            instanceId = String.format(Locale.US, StringTable.StringDecoder.decode("", ""), new BigInteger(1, randomBytes));
        }
        LogHelper infoLogger = context.getLogger().debugLogger;
        Object[] args = new Object[1];
        // The log argument is one of two decoded strings, chosen by whether an id was produced.
        args[0] = instanceId == null ? StringTable.StringDecoder.decode("", "") : StringTable.StringDecoder.decode("", "");
        infoLogger.logMessage(String.format(StringTable.StringDecoder.decode("", ""), args));
        appInstanceId = instanceId;
        // The timestamp is updated even when appInstanceId was set to null.
        instanceIdTimestamp = System.currentTimeMillis();
    }

    /**
     * The superclass constructor also increments the manager's flags counter.
     */
    public AppInfoCollector(MeasurementManager gmsCore, long startTime) {
        super(gmsCore);
        this.startTime = startTime;
    }

    @Override
    public final boolean shouldRun() {
        return true;
    }
}
