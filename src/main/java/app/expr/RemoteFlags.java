/*
 * Defines a set of numeric and string configuration flags once, when the class loads, and exposes
 * their current values through the MetricsSnapshot getters. Every flag comes from one FlagBuilder
 * made from the cached Uri, and each long flag gets the default passed to createLong. Each getter
 * reads one flag's get() result and unboxes it. Several getters read a flag whose field name
 * differs from the getter's, so check the mapping at the getter before changing either side.
 */
package app.expr;

import android.net.Uri;

import app.strings.StringDecoder;

public final class RemoteFlags implements MetricsSnapshot {
    public static final LongConfigValue backoffMs;
    public static final LongConfigValue batchSize;
    public static final LongConfigValue bufferSizeBytes;
    public static final LongConfigValue connectTimeoutMs;
    public static final LongConfigValue countLimit;
    public static final StringFlag configUrl;
    public static final LongConfigValue defaultBufferBytes;
    public static final LongConfigValue dayTtlMs;
    public static final LongConfigValue expiryMs;
    public static final StringFlag fallbackUrl;
    public static final LongConfigValue flushIntervalMs;
    public static final LongConfigValue halfDayMs;
    public static final LongConfigValue halfHourMs;
    public static final LongConfigValue hourMs;
    public static final LongConfigValue hourlyMs;
    public static final LongConfigValue idleGapMs;
    public static final LongConfigValue longTermMs;
    public static final LongConfigValue lowLimit;
    public static final LongConfigValue maxRetries;
    public static final LongConfigValue minVersionCacheMs;
    public static final LongConfigValue monthMs;
    public static final LongConfigValue pollIntervalMs;
    public static final LongConfigValue quotaLimit;
    public static final LongConfigValue readTimeoutMs;
    public static final LongConfigValue retentionMs;
    public static final LongConfigValue retryDelayMs;
    public static final LongConfigValue rotationIntervalMs;
    public static final LongConfigValue sampleWindowMs;
    public static final StringFlag serverUrl;
    public static final LongConfigValue sixCount;
    public static final LongConfigValue smallCount;
    public static final LongConfigValue twoHourMs;
    public static final LongConfigValue warmupMs;
    public static final LongConfigValue warnThreshold;
    public static final LongConfigValue weekIntervalMs;
    public static final LongConfigValue weekTtlMs;

    static {
        StringDecoder.decode("", "");
        Uri uri = UriCache.getCachedUri();
        // All flags share this builder, so they resolve against the same Uri and the same two
        // builder options.
        FlagBuilder window = new FlagBuilder(uri, false, true);
        // createLong returns a general flag type; the cast fixes the field type to
        // LongConfigValue, whose convert parses String input with Long.parseLong.
        countLimit = (LongConfigValue) window.createLong(StringDecoder.decode("", ""), 10000L);
        // readTimeoutMs and lowLimit share the default 100 but are separate fields.
        readTimeoutMs = (LongConfigValue) window.createLong(StringDecoder.decode("", ""), 100L);
        dayTtlMs = (LongConfigValue) window.createLong(StringDecoder.decode("", ""), 86400000L);
        window.createString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        String configUrlKey = StringDecoder.decode("", "");
        String configUrlDefault = StringDecoder.decode("", "");
        // String flags are constructed directly on the same builder instead of through
        // createString.
        configUrl = new StringFlag(window, configUrlKey, configUrlDefault);
        String serverUrlKey = StringDecoder.decode("", "");
        String serverUrlDefault = StringDecoder.decode("", "");
        serverUrl = new StringFlag(window, serverUrlKey, serverUrlDefault);
        idleGapMs = (LongConfigValue) window.createLong(StringDecoder.decode("", ""), 1000L);
        maxRetries = (LongConfigValue) window.createLong(StringDecoder.decode("", ""), 4L);
        pollIntervalMs = (LongConfigValue) window.createLong(StringDecoder.decode("", ""), 100000L);
        batchSize = (LongConfigValue) window.createLong(StringDecoder.decode("", ""), 50L);
        backoffMs = (LongConfigValue) window.createLong(StringDecoder.decode("", ""), 200L);
        expiryMs = (LongConfigValue) window.createLong(StringDecoder.decode("", ""), 60000L);
        quotaLimit = (LongConfigValue) window.createLong(StringDecoder.decode("", ""), 500L);
        rotationIntervalMs = (LongConfigValue) window.createLong(StringDecoder.decode("", ""), 86400000L);
        connectTimeoutMs = (LongConfigValue) window.createLong(StringDecoder.decode("", ""), 10000L);
        // 604800000 is seven times the 86400000 default of dayTtlMs; weekIntervalMs uses the same
        // value but is a separate flag.
        weekTtlMs = (LongConfigValue) window.createLong(StringDecoder.decode("", ""), 604800000L);
        window.createLong(StringDecoder.decode("", ""), 3600000L);
        warmupMs = (LongConfigValue) window.createLong(StringDecoder.decode("", ""), 5000L);
        window.createString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        minVersionCacheMs = (LongConfigValue) window.createLong(StringDecoder.decode("", ""), 86400000L);
        weekIntervalMs = (LongConfigValue) window.createLong(StringDecoder.decode("", ""), 604800000L);
        twoHourMs = (LongConfigValue) window.createLong(StringDecoder.decode("", ""), 7200000L);
        halfDayMs = (LongConfigValue) window.createLong(StringDecoder.decode("", ""), 43200000L);
        sampleWindowMs = (LongConfigValue) window.createLong(StringDecoder.decode("", ""), 15000L);
        hourMs = (LongConfigValue) window.createLong(StringDecoder.decode("", ""), 3600000L);
        bufferSizeBytes = (LongConfigValue) window.createLong(StringDecoder.decode("", ""), 65536L);
        lowLimit = (LongConfigValue) window.createLong(StringDecoder.decode("", ""), 100L);
        flushIntervalMs = (LongConfigValue) window.createLong(StringDecoder.decode("", ""), 500L);
        retryDelayMs = (LongConfigValue) window.createLong(StringDecoder.decode("", ""), 1000L);
        warnThreshold = (LongConfigValue) window.createLong(StringDecoder.decode("", ""), 1000L);
        retentionMs = (LongConfigValue) window.createLong(StringDecoder.decode("", ""), 100000L);
        longTermMs = (LongConfigValue) window.createLong(StringDecoder.decode("", ""), 50000L);
        // 2419200000 is 28 times 86400000.
        monthMs = (LongConfigValue) window.createLong(StringDecoder.decode("", ""), 2419200000L);
        smallCount = (LongConfigValue) window.createLong(StringDecoder.decode("", ""), 10L);
        defaultBufferBytes = (LongConfigValue) window.createLong(StringDecoder.decode("", ""), 65536L);
        sixCount = (LongConfigValue) window.createLong(StringDecoder.decode("", ""), 6L);
        // 1800000 is half the 3600000 default used by hourMs and hourlyMs.
        halfHourMs = (LongConfigValue) window.createLong(StringDecoder.decode("", ""), 1800000L);
        String fallbackUrlKey = StringDecoder.decode("", "");
        String fallbackUrlDefault = StringDecoder.decode("", "");
        fallbackUrl = new StringFlag(window, fallbackUrlKey, fallbackUrlDefault);
        hourlyMs = (LongConfigValue) window.createLong(StringDecoder.decode("", ""), 3600000L);
    }

    @Override  // app.expr.MetricsSnapshot
    public final long getBandwidth() {
        // Backed by idleGapMs, default 1000. If get() yields null, the unboxing here throws
        // NullPointerException, as it does in every long getter below.
        return ((Long)RemoteFlags.idleGapMs.get()).longValue();
    }

    @Override  // app.expr.MetricsSnapshot
    public final long getBootTime() {
        // Backed by quotaLimit, default 500.
        return ((Long)RemoteFlags.quotaLimit.get()).longValue();
    }

    @Override  // app.expr.MetricsSnapshot
    public final String getConfigUrl() {
        // Returns the current value of the configUrl string flag.
        return (String)RemoteFlags.configUrl.get();
    }

    @Override  // app.expr.MetricsSnapshot
    public final long getCpuTime() {
        // Backed by connectTimeoutMs, default 10000.
        return ((Long)RemoteFlags.connectTimeoutMs.get()).longValue();
    }

    @Override  // app.expr.MetricsSnapshot
    public final long getDayTtlMs() {
        // Backed by dayTtlMs, default 86400000.
        return ((Long)RemoteFlags.dayTtlMs.get()).longValue();
    }

    @Override  // app.expr.MetricsSnapshot
    public final long getDiskReads() {
        // Backed by hourlyMs, default 3600000; this is a different field from hourMs despite the
        // equal default.
        return ((Long)RemoteFlags.hourlyMs.get()).longValue();
    }

    @Override  // app.expr.MetricsSnapshot
    public final long getDiskWrites() {
        // Backed by retryDelayMs, default 1000.
        return ((Long)RemoteFlags.retryDelayMs.get()).longValue();
    }

    @Override  // app.expr.MetricsSnapshot
    public final long getEndTime() {
        // Backed by halfDayMs, default 43200000, which is half of dayTtlMs's default.
        return ((Long)RemoteFlags.halfDayMs.get()).longValue();
    }

    @Override  // app.expr.MetricsSnapshot
    public final long getErrorCount() {
        // Backed by rotationIntervalMs, default 86400000.
        return ((Long)RemoteFlags.rotationIntervalMs.get()).longValue();
    }

    @Override  // app.expr.MetricsSnapshot
    public final String getFallbackUrl() {
        // Returns the current value of the fallbackUrl string flag.
        return (String)RemoteFlags.fallbackUrl.get();
    }

    @Override  // app.expr.MetricsSnapshot
    public final long getFileCount() {
        // Backed by retentionMs, default 100000.
        return ((Long)RemoteFlags.retentionMs.get()).longValue();
    }

    @Override  // app.expr.MetricsSnapshot
    public final long getFrameCount() {
        // Backed by expiryMs, default 60000.
        return ((Long)RemoteFlags.expiryMs.get()).longValue();
    }

    @Override  // app.expr.MetricsSnapshot
    public final long getGcCount() {
        // Backed by sixCount, default 6.
        return ((Long)RemoteFlags.sixCount.get()).longValue();
    }

    @Override  // app.expr.MetricsSnapshot
    public final long getHeapSize() {
        // Backed by bufferSizeBytes, default 65536; getTimeoutCount reads the distinct
        // defaultBufferBytes field, which has the same default.
        return ((Long)RemoteFlags.bufferSizeBytes.get()).longValue();
    }

    @Override  // app.expr.MetricsSnapshot
    public final long getLatency() {
        // Backed by sampleWindowMs, default 15000.
        return ((Long)RemoteFlags.sampleWindowMs.get()).longValue();
    }

    @Override  // app.expr.MetricsSnapshot
    public final long getLoadTime() {
        // Backed by backoffMs, default 200.
        return ((Long)RemoteFlags.backoffMs.get()).longValue();
    }

    @Override  // app.expr.MetricsSnapshot
    public final long getLowLimit() {
        // Backed by lowLimit, default 100.
        return ((Long)RemoteFlags.lowLimit.get()).longValue();
    }

    @Override  // app.expr.MetricsSnapshot
    public final long getMaxRetries() {
        // Backed by maxRetries, default 4.
        return ((Long)RemoteFlags.maxRetries.get()).longValue();
    }

    @Override  // app.expr.MetricsSnapshot
    public final long getMemoryUsage() {
        // Backed by readTimeoutMs, default 100.
        return ((Long)RemoteFlags.readTimeoutMs.get()).longValue();
    }

    @Override  // app.expr.MetricsSnapshot
    public final long getPacketLoss() {
        // Backed by hourMs, default 3600000.
        return ((Long)RemoteFlags.hourMs.get()).longValue();
    }

    @Override  // app.expr.MetricsSnapshot
    public final long getPollIntervalMs() {
        // Backed by pollIntervalMs, default 100000.
        return ((Long)RemoteFlags.pollIntervalMs.get()).longValue();
    }

    @Override  // app.expr.MetricsSnapshot
    public final long getPriority() {
        // Backed by minVersionCacheMs, default 86400000.
        return ((Long)RemoteFlags.minVersionCacheMs.get()).longValue();
    }

    @Override  // app.expr.MetricsSnapshot
    public final long getQueueDepth() {
        // Backed by weekTtlMs, default 604800000.
        return ((Long)RemoteFlags.weekTtlMs.get()).longValue();
    }

    @Override  // app.expr.MetricsSnapshot
    public final long getRoundTrip() {
        // Backed by halfHourMs, default 1800000.
        return ((Long)RemoteFlags.halfHourMs.get()).longValue();
    }

    @Override  // app.expr.MetricsSnapshot
    public final long getSampleCount() {
        // Backed by twoHourMs, default 7200000, which is twice the hourMs default.
        return ((Long)RemoteFlags.twoHourMs.get()).longValue();
    }

    @Override  // app.expr.MetricsSnapshot
    public final String getServerUrl() {
        // Returns the current value of the serverUrl string flag.
        return (String)RemoteFlags.serverUrl.get();
    }

    @Override  // app.expr.MetricsSnapshot
    public final long getSessionTime() {
        // Backed by batchSize, default 50.
        return ((Long)RemoteFlags.batchSize.get()).longValue();
    }

    @Override  // app.expr.MetricsSnapshot
    public final long getSleepTime() {
        // Backed by monthMs, default 2419200000.
        return ((Long)RemoteFlags.monthMs.get()).longValue();
    }

    @Override  // app.expr.MetricsSnapshot
    public final long getSmallCount() {
        // Backed by smallCount, default 10.
        return ((Long)RemoteFlags.smallCount.get()).longValue();
    }

    @Override  // app.expr.MetricsSnapshot
    public final long getStartTime() {
        // Backed by flushIntervalMs, default 500.
        return ((Long)RemoteFlags.flushIntervalMs.get()).longValue();
    }

    @Override  // app.expr.MetricsSnapshot
    public final long getThreadCount() {
        // Backed by warnThreshold, default 1000, which equals the retryDelayMs and idleGapMs
        // defaults.
        return ((Long)RemoteFlags.warnThreshold.get()).longValue();
    }

    @Override  // app.expr.MetricsSnapshot
    public final long getThroughput() {
        // Backed by countLimit, default 10000.
        return ((Long)RemoteFlags.countLimit.get()).longValue();
    }

    @Override  // app.expr.MetricsSnapshot
    public final long getTimeoutCount() {
        // Backed by defaultBufferBytes, default 65536.
        return ((Long)RemoteFlags.defaultBufferBytes.get()).longValue();
    }

    @Override  // app.expr.MetricsSnapshot
    public final long getWakeCount() {
        // Backed by longTermMs, default 50000, which is half the retentionMs default.
        return ((Long)RemoteFlags.longTermMs.get()).longValue();
    }

    @Override  // app.expr.MetricsSnapshot
    public final long getWarnCount() {
        // Backed by warmupMs, default 5000.
        return ((Long)RemoteFlags.warmupMs.get()).longValue();
    }

    @Override  // app.expr.MetricsSnapshot
    public final long getWeekIntervalMs() {
        // Backed by weekIntervalMs, default 604800000.
        return ((Long)RemoteFlags.weekIntervalMs.get()).longValue();
    }
}
