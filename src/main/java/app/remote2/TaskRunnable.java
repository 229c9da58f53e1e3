/*
 * Runs one of four background jobs, picked by an integer code, on an object passed in with it.
 * Code 0 reports an error to a remote ad listener, and code 1 starts a hosted service. Code 2
 * performs a measurement step that reads the advertising ID, checks connectivity and posts an
 * upload, and every other code resets a screen tracker. Each branch casts the payload to its own
 * type, so whoever posts the runnable must pair the code and the payload correctly.
 */
package app.remote2;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import app.core2.CrashReporter;
import app.core2.Logger2;
import ads.UploadCallback;
import app.base.Preconditions;
import app.measurement.ConfigRegistry;
import app.measurement.EventSink;
import app.measurement.EventParamValidator;
import app.measurement.MeasurementConfig;
import app.measurement.MeasurementManager;
import app.measurement.NoopTask;
import app.measurement.PrefsStore;
import app.measurement.ScreenTracker;
import app.measurement.UploadTask;
import text.StringDecoder;
import app.ads2.ServiceHost;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

public final class TaskRunnable implements Runnable {
    /**
     * Chooses the branch in run(). Values other than 0, 1 and 2 fall to the default branch.
     */
    public final int taskId;
    /**
     * Cast in run() to the type the chosen branch expects; a mismatch throws ClassCastException.
     */
    public final Object payload;

    public TaskRunnable(Object payload, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                ThreadedCallback threadedCallback = (ThreadedCallback) this.payload;
                AdListener adListener = threadedCallback.listener.remoteListener;
                // A null listener means there is no one to notify, so the task just ends.
                if (adListener != null) {
                    try {
                        // Always passes 1. A RemoteException from the remote side is logged rather
                        // than rethrown, so the worker thread keeps running.
                        adListener.onAdError(1);
                        return;
                    } catch (RemoteException e) {
                        Logger2.warnWithThrowable(StringDecoder.decode("", ""), e);
                        return;
                    }
                }
                return;
            case 1:
                ServiceHost serviceHost = (ServiceHost) this.payload;
                // An IllegalStateException from start is reported through the crash reporter for
                // the host's context instead of propagating.
                try {
                    serviceHost.service.start();
                    return;
                } catch (IllegalStateException e2) {
                    CrashReporter.getReporter(serviceHost.getContext()).report(e2, StringDecoder.decode("", ""));
                    return;
                }
            case 2:
                EventSink eventManager = (EventSink) this.payload;
                Pair<String, Boolean> pair;
                eventManager.checkThread();
                // Runs only while collectFlag is false; once it is set, each later run just logs a
                // warning.
                if (!eventManager.manager.getSettingsHelper().collectFlag.getValue()) {
                    // The counter is incremented before the attempt, so a failing attempt still
                    // counts. Stored values 0 through 4 let the attempt proceed, and the run that
                    // reads 5 sets the flag instead.
                    long attempts = eventManager.manager.getSettingsHelper().lastEvent.getValue();
                    eventManager.manager.getSettingsHelper().lastEvent.setValue(1L + attempts);
                    Objects.requireNonNull(eventManager.manager);
                    // Gives up for good after five attempts.
                    if (attempts < 5) {
                        MeasurementManager measurementManager = eventManager.manager;
                        measurementManager.getScheduler().checkThread();
                        MeasurementManager.checkInitialized(measurementManager.getSessionTracker());
                        String appId = measurementManager.getSettings().getAppId();
                        PrefsStore settingsHelper = measurementManager.getSettingsHelper();
                        settingsHelper.checkThread();
                        Objects.requireNonNull(settingsHelper.manager.settings);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // A cached ID is reused while the clock is still before lastTime.
                        if (settingsHelper.storedId != null && elapsedRealtime < settingsHelper.lastTime) {
                            pair = new Pair<>(settingsHelper.storedId, settingsHelper.optedOut);
                        } else {
                            // The expiry is set before fetching, so a failed fetch, which leaves
                            // an empty ID, is also cached until the duration passes.
                            settingsHelper.lastTime = settingsHelper.manager.measurementHelper.getLongFlag(appId, ConfigRegistry.adIdCacheDuration) + elapsedRealtime;
                            AdvertisingIdClient.setShouldSkipGmsCoreVersionCheck(true);
                            try {
                                AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(settingsHelper.manager.context);
                                // Reset to empty before reading, so a null ID leaves an empty
                                // string rather than the previous value.
                                settingsHelper.storedId = "";
                                String id = advertisingIdInfo.getId();
                                if (id != null) {
                                    settingsHelper.storedId = id;
                                }
                                settingsHelper.optedOut = advertisingIdInfo.isLimitAdTrackingEnabled();
                            } catch (Exception e3) {
                                settingsHelper.manager.getLogger().warnLogger.logWithArg(StringDecoder.decode("", ""), e3);
                                settingsHelper.storedId = "";
                            }
                            // Every Exception from the fetch is caught, so the version-check skip
                            // is switched off again even after a failed fetch.
                            AdvertisingIdClient.setShouldSkipGmsCoreVersionCheck(false);
                            pair = new Pair<>(settingsHelper.storedId, settingsHelper.optedOut);
                        }
                        // Stops when the default setting is off, limited ad tracking is on, or the
                        // ID is empty.
                        if (!measurementManager.measurementHelper.isDefaultEnabled() || ((Boolean) pair.second).booleanValue() || TextUtils.isEmpty((CharSequence) pair.first)) {
                            measurementManager.getLogger().warnLogger.log(StringDecoder.decode("", ""));
                            return;
                        }
                        NoopTask sessionTracker = measurementManager.getSessionTracker();
                        sessionTracker.requireDone();
                        ConnectivityManager connectivityManager = (ConnectivityManager) sessionTracker.manager.context.getSystemService(StringDecoder.decode("", ""));
                        NetworkInfo networkInfo = null;
                        if (connectivityManager != null) {
                            // A SecurityException leaves networkInfo null, which is handled the
                            // same as having no connection.
                            try {
                                networkInfo = connectivityManager.getActiveNetworkInfo();
                            } catch (SecurityException unused) {
                            }
                        }
                        if (networkInfo != null && networkInfo.isConnected()) {
                            EventParamValidator utils = measurementManager.getUtils();
                            measurementManager.getSettings().manager.measurementHelper.requireContext();
                            String adId = (String) pair.first;
                            // The counter was already incremented, so subtracting one recovers
                            // this attempt's number: a stored 3 gives index 2.
                            long eventIndex = measurementManager.getSettingsHelper().lastEvent.getValue() + -1;
                            Objects.requireNonNull(utils);
                            URL url = null;
                            // Any IllegalArgumentException or MalformedURLException raised while
                            // building is logged and leaves url null, which ends the run below.
                            try {
                                Preconditions.checkNotEmpty(adId);
                                Preconditions.checkNotEmpty(appId);
                                String format = String.format(StringDecoder.decode("", ""), 74029L, utils.getApkVersion());
                                String format2 = String.format(StringDecoder.decode("", ""), format, adId, appId, eventIndex);
                                MeasurementConfig settings2 = utils.manager.measurementHelper;
                                Objects.requireNonNull(settings2);
                                String systemProperty = settings2.getSystemProperty(StringDecoder.decode("", ""));
                                // When the app ID equals the system property value, an extra
                                // suffix is appended before the URL is parsed.
                                if (appId.equals(systemProperty)) {
                                    format2 = format2.concat(StringDecoder.decode("", ""));
                                }
                                url = new URL(format2);
                            } catch (MalformedURLException | IllegalArgumentException e4) {
                                utils.manager.getLogger().errorLogger.logWithArg(StringDecoder.decode("", ""), e4.getMessage());
                            }
                            if (url == null) {
                                return;
                            }
                            NoopTask sessionTracker2 = measurementManager.getSessionTracker();
                            UploadCallback uploadCallback = new UploadCallback(measurementManager, 6);
                            sessionTracker2.checkThread();
                            sessionTracker2.requireDone();
                            // The upload is posted to the manager's scheduler as an UploadTask
                            // carrying the app ID, URL and callback, rather than run inline here.
                            sessionTracker2.manager.getScheduler().post(new UploadTask(sessionTracker2, appId, url, uploadCallback));
                            return;
                        }
                        measurementManager.getLogger().infoLogger.log(StringDecoder.decode("", ""));
                        return;
                    }
                    eventManager.manager.getLogger().infoLogger.log(StringDecoder.decode("", ""));
                    // Setting the flag stops all future attempts; later runs take the warning
                    // branch below.
                    eventManager.manager.getSettingsHelper().collectFlag.setValue(true);
                    return;
                }
                eventManager.manager.getLogger().warnLogger.log(StringDecoder.decode("", ""));
                return;
            default:
                ScreenTracker screenTracker = (ScreenTracker) this.payload;
                // Restores the tracker's last screen event to its default value.
                screenTracker.lastScreenEvent = screenTracker.defaultScreen;
                return;
        }
    }
}
