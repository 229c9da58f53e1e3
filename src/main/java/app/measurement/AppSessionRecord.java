/*
 * Holds the mutable state kept for one app package: identifiers, version, timestamps, counters,
 * flags and event filters. Every getter and setter first asks the manager's scheduler to confirm
 * it runs on the worker thread, so the record is meant to be read and written from that single
 * thread only. Setters compare the new value with the stored one and raise the dirty flag only on
 * a real change. Because they use or-assignment, the flag stays raised until code outside this
 * class clears it. getPendingToken is the one getter with a side effect: it hands out the token
 * and clears it.
 */
package app.measurement;

import android.text.TextUtils;

import app.base.Preconditions;
import app.strings.StringDecoder;
import app.base.ObjectHelper;

import java.util.ArrayList;
import java.util.List;

public final class AppSessionRecord {
    public String instanceId;
    public String userId;
    public String gaAppId;
    public String deviceId;
    public String appVersion;
    public long lastEventTime;
    public long sessionStart;
    public long lastSessionTime;
    public long sessionEnd;
    public long utcOffset;
    public String appName;
    public String installerPackage;
    public long eventCount;
    public long lastActivityTime;
    public String pendingToken;

    public boolean adsEnabled;
    public long sessionCount;
    /**
     * Setters store their own copy here, but getEventFilters hands out this same list, so edits
     * made through the returned list do not raise dirty.
     */
    public ArrayList eventFilters;
    public long firstInstallTime;
    public long firstOpenTime;
    public long uploadCount;
    public long lastUploadTime;
    public long retryCount;
    public long lastRetryTime;
    public long failureCount;
    public String referrer;
    /**
     * Raised by any setter whose value differs from the stored one and by incrementEventCount; no
     * method here lowers it.
     */
    public boolean dirty;
    public boolean measurementEnabled;
    public Boolean consentStatus;
    /**
     * Supplies the scheduler used by every thread check and the logger used when the event counter
     * wraps.
     */
    public final MeasurementManager context;
    public final String packageName;

    /**
     * Rejects a null manager and an empty package name before storing them, then checks the
     * thread, so a record can only be built on the worker thread.
     */
    public AppSessionRecord(MeasurementManager context, String packageName) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotEmpty(packageName);
        this.context = context;
        this.packageName = packageName;
        context.getScheduler().checkOnWorkerThread();
    }

    public final long getLastActivityTime() {
        context.getScheduler().checkOnWorkerThread();
        return lastActivityTime;
    }

    public final long getLastEventTime() {
        context.getScheduler().checkOnWorkerThread();
        return lastEventTime;
    }

    public final long getSessionStart() {
        context.getScheduler().checkOnWorkerThread();
        return sessionStart;
    }

    public final long getLastSessionTime() {
        context.getScheduler().checkOnWorkerThread();
        return lastSessionTime;
    }

    public final long getSessionEnd() {
        context.getScheduler().checkOnWorkerThread();
        return sessionEnd;
    }

    public final long getUtcOffset() {
        context.getScheduler().checkOnWorkerThread();
        return utcOffset;
    }

    public final long getFirstInstallTime() {
        context.getScheduler().checkOnWorkerThread();
        return firstInstallTime;
    }

    public final long getEventCount() {
        context.getScheduler().checkOnWorkerThread();
        return eventCount;
    }

    public final long getSessionCount() {
        context.getScheduler().checkOnWorkerThread();
        return sessionCount;
    }

    public final boolean isMeasurementEnabled() {
        context.getScheduler().checkOnWorkerThread();
        return measurementEnabled;
    }

    public final String getUserId() {
        context.getScheduler().checkOnWorkerThread();
        return userId;
    }

    /**
     * Read-and-clear: keeps the current token, then resets it through setPendingToken, so a second
     * call returns null; dirty rises only when a non-null token was taken.
     */
    public final String getPendingToken() {
        context.getScheduler().checkOnWorkerThread();
        String earlierVal = this.pendingToken;
        this.setPendingToken(null);
        return earlierVal;
    }

    public final String getPackageName() {
        context.getScheduler().checkOnWorkerThread();
        return packageName;
    }

    public final String getAppVersion() {
        context.getScheduler().checkOnWorkerThread();
        return appVersion;
    }

    public final String getDeviceId() {
        context.getScheduler().checkOnWorkerThread();
        return deviceId;
    }

    public final String getGaAppId() {
        context.getScheduler().checkOnWorkerThread();
        return gaAppId;
    }

    public final boolean isAdsEnabled() {
        context.getScheduler().checkOnWorkerThread();
        return adsEnabled;
    }

    public final String getAppName() {
        context.getScheduler().checkOnWorkerThread();
        return appName;
    }

    public final String getInstanceId() {
        context.getScheduler().checkOnWorkerThread();
        return instanceId;
    }

    /**
     * Returns the stored list itself, not a copy, and null when no filters were ever set.
     */
    public final List getEventFilters() {
        context.getScheduler().checkOnWorkerThread();
        return eventFilters;
    }

    /**
     * Adds one to the event count and raises dirty on every call, including the call that wraps.
     */
    public final void incrementEventCount() {
        context.getScheduler().checkOnWorkerThread();
        long current = this.eventCount;
        long count = current + 1L;
        // Wraps back to zero once the counter leaves the int range
        if (count > 2147483647L) {
            // For example, a count of 2147483647 becomes 2147483648, exceeds the limit, is logged
            // with the wrapped package name and is stored as 0.
            context.getLogger().warnLogger.log(StringDecoder.decode("", ""), Logger2.wrapKey(this.packageName));
            count = 0;
        }

        this.dirty = true;
        this.eventCount = count;
    }

    /**
     * Treats an empty string like null, so switching between "" and null leaves dirty untouched;
     * the normalized value is stored in every case.
     */
    public final void setUserId(String newOrigin) {
        context.getScheduler().checkOnWorkerThread();
        boolean changed = true;
        if (true == TextUtils.isEmpty(newOrigin)) {
            newOrigin = null;
        }

        if (ObjectHelper.equal(this.userId, newOrigin)) {
            changed = false;
        }

        this.dirty |= changed;
        this.userId = newOrigin;
    }

    public final void setMeasurementEnabled(boolean enabled) {
        context.getScheduler().checkOnWorkerThread();
        this.dirty |= this.measurementEnabled != enabled;
        this.measurementEnabled = enabled;
    }

    public final void setAppVersion(String appVersion) {
        context.getScheduler().checkOnWorkerThread();
        this.dirty |= !ObjectHelper.equal(this.appVersion, appVersion);
        this.appVersion = appVersion;
    }

    public final void setDeviceId(String deviceId) {
        context.getScheduler().checkOnWorkerThread();
        this.dirty |= !ObjectHelper.equal(this.deviceId, deviceId);
        this.deviceId = deviceId;
    }

    public final void setGaAppId(String gaAppId) {
        context.getScheduler().checkOnWorkerThread();
        this.dirty |= !ObjectHelper.equal(this.gaAppId, gaAppId);
        this.gaAppId = gaAppId;
    }

    public final void setLastActivityTime(long lastActivityTime) {
        context.getScheduler().checkOnWorkerThread();
        this.dirty |= this.lastActivityTime != lastActivityTime;
        this.lastActivityTime = lastActivityTime;
    }

    public final void setLastEventTime(long lastEventTime) {
        context.getScheduler().checkOnWorkerThread();
        this.dirty |= this.lastEventTime != lastEventTime;
        this.lastEventTime = lastEventTime;
    }

    /**
     * Like the other long setters, this raises dirty only on a different value; no ordering
     * between sessionStart, lastSessionTime and sessionEnd is checked.
     */
    public final void setSessionStart(long sessionStart) {
        context.getScheduler().checkOnWorkerThread();
        this.dirty |= this.sessionStart != sessionStart;
        this.sessionStart = sessionStart;
    }

    public final void setLastSessionTime(long lastSessionTime) {
        context.getScheduler().checkOnWorkerThread();
        this.dirty |= this.lastSessionTime != lastSessionTime;
        this.lastSessionTime = lastSessionTime;
    }

    public final void setSessionEnd(long sessionEnd) {
        context.getScheduler().checkOnWorkerThread();
        this.dirty |= this.sessionEnd != sessionEnd;
        this.sessionEnd = sessionEnd;
    }

    public final void setAppName(String appName) {
        context.getScheduler().checkOnWorkerThread();
        this.dirty |= !ObjectHelper.equal(this.appName, appName);
        this.appName = appName;
    }

    /**
     * Normalizes an empty id to null before comparing, as setUserId does, so "" followed by null
     * counts as no change.
     */
    public final void setInstanceId(String instanceId) {
        context.getScheduler().checkOnWorkerThread();
        if (true == TextUtils.isEmpty(instanceId)) {
            instanceId = null;
        }

        boolean newInstanceId = !ObjectHelper.equal(this.instanceId, instanceId);
        this.dirty |= newInstanceId;
        this.instanceId = instanceId;
    }

    public final void setUtcOffset(long utcOffset) {
        context.getScheduler().checkOnWorkerThread();
        this.dirty |= this.utcOffset != utcOffset;
        this.utcOffset = utcOffset;
    }

    public final void setPendingToken(String token) {
        context.getScheduler().checkOnWorkerThread();
        this.dirty |= !ObjectHelper.equal(this.pendingToken, token);
        this.pendingToken = token;
    }

    public final void setFirstInstallTime(long firstInstallTime) {
        context.getScheduler().checkOnWorkerThread();
        this.dirty |= this.firstInstallTime != firstInstallTime;
        this.firstInstallTime = firstInstallTime;
    }

    /**
     * Runs only the worker-thread check and touches no field.
     */
    public final void assertOnWorker() {
        context.getScheduler().checkOnWorkerThread();
    }

    /**
     * Rejects negative counts through checkArgument before the thread check, so -1 fails on the
     * argument check first whichever thread calls; zero is accepted.
     */
    public final void setEventCount(long eventCount) {
        boolean nonNegative;
        if (eventCount >= 0L) {
            nonNegative = true;
        } else {
            nonNegative = false;
        }

        Preconditions.checkArgument(nonNegative);
        context.getScheduler().checkOnWorkerThread();
        this.dirty |= this.eventCount != eventCount;
        this.eventCount = eventCount;
    }

    public final void setSessionCount(long sessionCount) {
        context.getScheduler().checkOnWorkerThread();
        this.dirty |= this.sessionCount != sessionCount;
        this.sessionCount = sessionCount;
    }

    public final void setAdsEnabled(boolean adsEnabled) {
        context.getScheduler().checkOnWorkerThread();
        this.dirty |= this.adsEnabled != adsEnabled;
        this.adsEnabled = adsEnabled;
    }

    public final void setInstallerPackage(String installerPackage) {
        context.getScheduler().checkOnWorkerThread();
        this.dirty |= !ObjectHelper.equal(this.installerPackage, installerPackage);
        this.installerPackage = installerPackage;
    }

    /**
     * Stores a fresh ArrayList copy, so later changes to the caller's list do not reach the
     * record. A list equal to the stored one is ignored entirely, leaving both the field and dirty
     * unchanged, and null clears the filters.
     */
    public final void setEventFilters(List filters) {
        context.getScheduler().checkOnWorkerThread();
        if (!ObjectHelper.equal(this.eventFilters, filters)) {
            this.dirty = true;
            this.eventFilters = filters != null ? (ArrayList)(new ArrayList(filters)) : null;
        }
    }

    public final void setReferrer(String referrer) {
        context.getScheduler().checkOnWorkerThread();
        this.dirty |= !ObjectHelper.equal(this.referrer, referrer);
        this.referrer = referrer;
    }
}
