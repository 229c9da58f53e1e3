/*
 * Decides when a new session starts and records it in stored preferences and events.
 * onAppForeground and checkSessionTimeout both check whether the stored session has expired and
 * set firstRunFlag. endSession, reached only after that flag is set, stores pause and resume
 * times, sends the start time as a user attribute, logs start events and then clears the flag. All
 * three methods must run on the worker thread.
 */
package app.measurement;

import android.app.ActivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import app.expr.Preloader;
import app.expr.SharedSource;
import app.strings.StringDecoder;

public final class SessionTimer {

    public final MainThreadDispatcher owner;

    public SessionTimer(MainThreadDispatcher owner) {
        this.owner = owner;
    }

    public final void onAppForeground() {
        owner.checkOnWorkerThread();
        PrefsStore prefs = owner.context.getSettingsHelper();

        if (!prefs.isSessionExpired(System.currentTimeMillis())) {
            return;
        }

        BooleanPreference firstRunFlag = owner.context.getSettingsHelper().firstRunFlag;
        firstRunFlag.setValue(true);

        ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(processInfo);

        // Importance 100 is ActivityManager's foreground value, so a session starts here only for
        // a foreground process. Otherwise the flag stays set for a later check.
        if (processInfo.importance != 100) {
            return;
        }

        owner.context.getLogger().verboseLogger.logMessage(StringDecoder.lookup("", ""));

        endSession(System.currentTimeMillis(), false);
    }

    public final void checkSessionTimeout(long timestampMs, boolean pauseAlreadyStored) {
        owner.checkOnWorkerThread();
        owner.initMainHandler();

        // If the session has expired at this time, the flag is set, shared sources are flushed
        // and, behind a config flag, a new app instance id is generated.
        if (owner.context.getSettingsHelper().isSessionExpired(timestampMs)) {
            owner.context.getSettingsHelper().firstRunFlag.setValue(true);
            SharedSource.flushAll();
            if (owner.context.measurementHelper.getBooleanFlag(null, ConfigRegistry.crashFlag)) {
                owner.context.getSettings().generateAppInstanceId();
            }
        }

        owner.context.getSettingsHelper().lastPause.setValue(timestampMs);

        BooleanPreference firstRunFlag = owner.context.getSettingsHelper().firstRunFlag;
        // The flag may also remain set from an earlier call, so a pending session start is still
        // carried out.
        if (firstRunFlag.getValue()) {
            endSession(timestampMs, pauseAlreadyStored);
        }
    }

    public final void endSession(long timestampMs, boolean pauseAlreadyStored) {
        owner.checkOnWorkerThread();

        // Without consent nothing is stored and the flag stays set, so a later call can still
        // start the session.
        if (!owner.context.isConsentGranted()) {
            return;
        }

        owner.context.getSettingsHelper().lastPause.setValue(timestampMs);

        long uptime = SystemClock.elapsedRealtime();
        owner.context.getLogger().verboseLogger.logWithArg(StringDecoder.lookup("", ""),
                uptime);

        // Times are stored and sent in whole seconds using truncating division, so 5432100 ms
        // gives 5432.
        long sessionStartSec = timestampMs / 1000;

        owner.context.getActivityTracker().sendUserAttribute(
                StringDecoder.lookup("", ""),
                StringDecoder.lookup("", ""),
                Long.valueOf(sessionStartSec), timestampMs);

        owner.context.getSettingsHelper().lastResume.setValue(sessionStartSec);

        owner.context.getSettingsHelper().firstRunFlag.setValue(false);

        Bundle startParams = new Bundle();
        startParams.putLong(StringDecoder.lookup("", ""), sessionStartSec);

        // The extra parameter is added only when its config flag is on and the caller says the
        // pause time was already stored.
        if (owner.context.measurementHelper.getBooleanFlag(null, ConfigRegistry.sessionAttributionFlag) && pauseAlreadyStored) {
            startParams.putLong(StringDecoder.lookup("", ""), 1L);
        }

        owner.context.getActivityTracker().logEventAt(StringDecoder.lookup("", ""), StringDecoder.lookup("", ""), timestampMs, startParams);

        Preloader.initialize();

        // Behind a config flag, a non-empty stored lastUpload string is sent as a second event
        // with the same timestamp.
        if (owner.context.measurementHelper.getBooleanFlag(null, ConfigRegistry.verboseFlag)) {
            String pendingEvent = owner.context.getSettingsHelper().lastUpload.getValue();
            if (!TextUtils.isEmpty(pendingEvent)) {
                Bundle pendingParams = new Bundle();
                pendingParams.putString(StringDecoder.lookup("", ""), pendingEvent);
                owner.context.getActivityTracker().logEventAt(StringDecoder.lookup("", ""), StringDecoder.lookup("", ""), timestampMs, pendingParams);
            }
        }
    }
}
