/*
 * Runs worker-thread startup in two phases. First it builds and starts the account, app-info,
 * record-store and service-client components, stores them on the manager, loads app info once, and
 * marks the manager initialized. Then it resolves consent from manifest metadata, stored
 * preferences or the startup config. It seeds first-run timestamps. When analytics is enabled it
 * resets stored state if the app ids changed, persists the current ids, and starts foreground
 * work. The crash flag is set at each normal completion.
 */
package app.measurement;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.expr.Preloader;
import app.expr.SafeParcelEvent;
import app.instant.PackageManagerHolder;
import app.strings.StringDecoder;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Creates the measurement components at startup and applies the stored consent and app settings.
 */
public final class StartupTask implements Runnable {
  public final MeasurementManager context;
  public final AppSettings startupArgs;

  public StartupTask(MeasurementManager context, AppSettings startupArgs) {
    this.context = context;
    this.startupArgs = startupArgs;
  }

  @Override
  public final void run() {
    MeasurementManager app = this.context;
    AppSettings args = this.startupArgs;
    // Everything below touches preferences and components that must only be used on the worker
    // thread.
    app.getTaskExecutor().checkOnWorkerThread();
    Objects.requireNonNull(app.measurementHelper.context);
    StringDecoder.decode("", "");
    // Each component is started before it is stored on the manager, so later lookups see a started
    // instance.
    AccountChecker accountChecker = new AccountChecker(app);
    accountChecker.complete();
    app.accountChecker = accountChecker;
    AppInfoCollector appInfo = new AppInfoCollector(app, args.timestamp);
    appInfo.start();
    app.settings = appInfo;
    RecordStore recordStore = new RecordStore(app);
    recordStore.start();
    app.sessionState = recordStore;
    AnalyticsServiceClient serviceClient = new AnalyticsServiceClient(app);
    serviceClient.start();
    app.consentManager2 = serviceClient;
    app.utils.complete();
    app.configManager.complete();
    AppInfoCollector settings = app.settings;
    // Guards against starting app info twice. The flag is set only after loadAppInfo and
    // incrementActivityCount succeed.
    if (settings.started) {
      throw new IllegalStateException(StringDecoder.decode("", ""));
    }
    settings.loadAppInfo();
    settings.context.incrementActivityCount();
    settings.started = true;
    LogHelper infoLogger = app.getLogger().infoLogger;
    app.measurementHelper.requireContext();
    infoLogger.logWithArg(StringDecoder.decode("", ""), 74029L);
    app.getLogger().infoLogger.logMessage(StringDecoder.decode("", ""));
    String appId = appInfo.getAppId();
    // Only logged when the manager has no app id of its own. The message differs when the
    // collected id is the app's own package.
    if (TextUtils.isEmpty(app.appId)) {
      if (app.getUtils().isSelfPackage(appId)) {
        app.getLogger().infoLogger.logMessage(StringDecoder.decode("", ""));
      } else {
        app.getLogger().infoLogger.logMessage(StringDecoder.decode("", "") + String.valueOf(appId));
      }
    }

    app.getLogger().debugLogger.logMessage(StringDecoder.decode("", ""));
    // A mismatch between the flags and the activity count is only logged. Startup continues.
    if (app.flags != app.activityCount.get()) {
      app.getLogger().errorLogger.logWithTwoArgs(StringDecoder.decode("", ""), app.flags, app.activityCount.get());
    }

    app.initialized = true;
    // Second phase: consent resolution and stored-state maintenance.
    app = this.context;
    SafeParcelEvent config = this.startupArgs.config;
    app.getTaskExecutor().checkOnWorkerThread();
    ConsentSettings consent = app.getSettingsHelper().getSessionState();
    PrefsStore preferenceStore = app.getSettingsHelper();
    preferenceStore.checkOnWorkerThread();
    SharedPreferences preferences = preferenceStore.getPreferences();
    // Source 100 is kept unless a new consent is chosen from metadata (-10) or config (30).
    int source = 100;
    int storedSource = preferences.getInt(StringDecoder.decode("", ""), 100);
    Boolean metaFirst = app.measurementHelper.getMetaBoolean(StringDecoder.decode("", ""));
    Boolean metaSecond = app.measurementHelper.getMetaBoolean(StringDecoder.decode("", ""));
    ConsentSettings newConsent;
    // && binds tighter than ||. For example, metaFirst=true, metaSecond=null and isSampled(-10)
    // true fall through to the else branch, giving ConsentSettings(true, null) with source -10.
    if (metaFirst == null && metaSecond == null || !app.getSettingsHelper().isSampled(-10)) {
      // With a GMP app id and a stored source of 0, 10, 30 or 40, defaults are applied directly
      // and no new consent replaces the stored one.
      if (!TextUtils.isEmpty(app.getSettings().getGmpAppId())
          && (storedSource == 0 || storedSource == 30 || storedSource == 10 || storedSource == 30 || storedSource == 30 || storedSource == 40)) {
        app.getActivityTracker().applyConsent(ConsentSettings.DEFAULT, -10, app.startTime);
        newConsent = null;
      } else if (TextUtils.isEmpty(app.getSettings().getGmpAppId())
          && config != null
          && config.extras != null
          && app.getSettingsHelper().isSampled(30)) {
        newConsent = ConsentSettings.fromBundle(config.extras);
        // Config consent equal to the defaults is discarded, so source stays 100.
        if (!newConsent.equals(ConsentSettings.DEFAULT)) {
          source = 30;
        } else {
          newConsent = null;
        }
      } else {
        newConsent = null;
      }
    } else {
      newConsent = new ConsentSettings(metaFirst, metaSecond);
      source = -10;
    }

    if (newConsent != null) {
      app.getActivityTracker().applyConsent(newConsent, source, app.startTime);
      // The newly applied consent replaces the stored one for the state update below.
      consent = newConsent;
    }

    app.getActivityTracker().updateConsentState(consent);
    // Zero means no timestamp was ever stored, so the start time is recorded once on first run.
    if (app.getSettingsHelper().lastSent.getValue() == 0L) {
      app.getLogger().verboseLogger.logWithArg(StringDecoder.decode("", ""), app.startTime);
      app.getSettingsHelper().lastSent.setValue(app.startTime);
    }

    DeepLinkTracker deepLinkTracker = app.getActivityTracker().helper;
    // An expired stored referrer is cleared so it is not reported.
    if (deepLinkTracker.hasStoredReferrer() && deepLinkTracker.hasReferrerExpired()) {
      deepLinkTracker.measurement.getSettingsHelper().lastReport.setValue(null);
    }

    boolean analyticsEnabled = app.isAnalyticsEnabled();
    // With analytics disabled, startup only logs diagnostics, and only when consent is granted. It
    // then falls through to setting the crash flag.
    if (!analyticsEnabled) {
      if (app.isConsentGranted()) {
        if (!app.getUtils().checkPermission(StringDecoder.decode("", ""))) {
          app.getLogger().errorLogger.logMessage(StringDecoder.decode("", ""));
        }

        if (!app.getUtils().checkPermission(StringDecoder.decode("", ""))) {
          app.getLogger().errorLogger.logMessage(StringDecoder.decode("", ""));
        }

        // Receiver and service checks are skipped for instant apps and when measurement is
        // enabled.
        if (!PackageManagerHolder.getInstance(app.context).isCallerInstantApp()
            && !app.measurementHelper.isMeasurementEnabled()) {
          if (!EventParamValidator.isReceiverEnabled(app.context)) {
            app.getLogger().errorLogger.logMessage(StringDecoder.decode("", ""));
          }

          if (!EventParamValidator.isAnalyticsServiceEnabled(app.context)) {
            app.getLogger().errorLogger.logMessage(StringDecoder.decode("", ""));
          }
        }

        app.getLogger().errorLogger.logMessage(StringDecoder.decode("", ""));
      }
    } else {
      // Skipped entirely when both the GMP app id and the app name are empty, so nothing is
      // compared or stored.
      storeAppIds: {
        if (TextUtils.isEmpty(app.getSettings().getGmpAppId())) {
          AppInfoCollector info = app.getSettings();
          info.checkStarted();
          if (TextUtils.isEmpty(info.appName)) {
            break storeAppIds;
          }
        }

        EventParamValidator validator = app.getUtils();
        String gmpAppId = app.getSettings().getGmpAppId();
        PrefsStore store = app.getSettingsHelper();
        store.checkOnWorkerThread();
        String storedGmpAppId = store.getPreferences().getString(StringDecoder.decode("", ""), null);
        AppInfoCollector info = app.getSettings();
        info.checkStarted();
        String appName = info.appName;
        PrefsStore nameStore = app.getSettingsHelper();
        nameStore.checkOnWorkerThread();
        // When the current ids differ from the stored ones, all preferences are wiped, sessions
        // are cleared, the service is reconnected, and timestamps are reset.
        if (validator.isDifferentValue(gmpAppId, storedGmpAppId, appName,
            nameStore.getPreferences().getString(StringDecoder.decode("", ""), null))) {
          app.getLogger().infoLogger.logMessage(StringDecoder.decode("", ""));
          PrefsStore resetStore = app.getSettingsHelper();
          resetStore.checkOnWorkerThread();
          Boolean optOut = resetStore.getOptOutFlag();
          SharedPreferences.Editor editor = resetStore.getPreferences().edit();
          editor.clear();
          editor.apply();
          // The opt-out flag is read before clear and written back afterwards, so it survives the
          // wipe.
          if (optOut != null) {
            resetStore.setOptOutFlag(optOut);
          }

          app.getSessionManager().clearAll();
          // Disconnecting before connecting drops the old service binding before a new one is
          // made.
          app.consentManager2.disconnectService();
          app.consentManager2.connectToService();
          app.getSettingsHelper().lastSent.setValue(app.startTime);
          app.getSettingsHelper().lastFlush.setValue(null);
        }

        // The current ids are stored on every run, so the next startup compares against them.
        PrefsStore idStore = app.getSettingsHelper();
        String currentGmpAppId = app.getSettings().getGmpAppId();
        idStore.checkOnWorkerThread();
        SharedPreferences.Editor idEditor = idStore.getPreferences().edit();
        idEditor.putString(StringDecoder.decode("", ""), currentGmpAppId);
        idEditor.apply();
        PrefsStore appNameStore = app.getSettingsHelper();
        AppInfoCollector currentInfo = app.getSettings();
        currentInfo.checkStarted();
        String currentAppName = currentInfo.appName;
        appNameStore.checkOnWorkerThread();
        SharedPreferences.Editor nameEditor = appNameStore.getPreferences().edit();
        nameEditor.putString(StringDecoder.decode("", ""), currentAppName);
        nameEditor.apply();
      }

      // Without analytics-storage consent the stored value is cleared, so setScreenName below
      // receives null.
      if (!app.getSettingsHelper().getSessionState().isEnabled(ConsentType.ANALYTICS_STORAGE)) {
        app.getSettingsHelper().lastFlush.setValue(null);
      }

      app.getActivityTracker().setScreenName(app.getSettingsHelper().lastFlush.getValue());
      Preloader.initialize();
      if (app.measurementHelper.getBooleanFlag(null, ConfigRegistry.verboseFlag)) {
        EventParamValidator component = app.getUtils();
        try {
          // If the class cannot be loaded, a stored upload value is cleared with a warning.
          component.context.context.getClassLoader().loadClass(StringDecoder.decode("", ""));
        } catch (ClassNotFoundException e) {
          if (!TextUtils.isEmpty(app.getSettingsHelper().lastUpload.getValue())) {
            app.getLogger().warnLogger.logMessage(StringDecoder.decode("", ""));
            app.getSettingsHelper().lastUpload.setValue(null);
          }
        }
      }

      // With neither id available, startup stops here after setting the crash flag, the same as
      // the normal end.
      if (TextUtils.isEmpty(app.getSettings().getGmpAppId())) {
        AppInfoCollector info = app.getSettings();
        info.checkStarted();
        if (TextUtils.isEmpty(info.appName)) {
          app.getSettingsHelper().crashFlag.setValue(true);
          return;
        }
      }

      boolean consentGranted = app.isConsentGranted();
      SharedPreferences prefs = app.getSettingsHelper().prefs;
      boolean hasStoredValue;
      // Missing preferences count as having no stored value.
      if (prefs != null) {
        hasStoredValue = prefs.contains(StringDecoder.decode("", ""));
      } else {
        hasStoredValue = false;
      }

      // Written only when nothing is stored and the helper is not configured, so an existing
      // choice is never overwritten.
      if (!hasStoredValue && !app.measurementHelper.isConfigured()) {
        app.getSettingsHelper().setMeasurementEnabled(!consentGranted);
      }

      if (consentGranted) {
        app.getActivityTracker().checkAppVersionUpdate();
      }

      app.getScheduler2().startTask.onAppForeground();
      app.getConsentManager().fetchAppInstanceId(new AtomicReference<>());
      app.getConsentManager().sendBundle(app.getSettingsHelper().sessionListener.loadBundle());
    }

    // Reached by every path that does not return early or throw, including the analytics-disabled
    // branch.
    app.getSettingsHelper().crashFlag.setValue(true);
  }
}
