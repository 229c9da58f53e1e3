/*
 * Keeps network and dispatch statistics in AtomicLong counters and turns them into a JSON
 * snapshot. Only recordCall changes counters inside the class, adding to totalTime and callCount
 * together. Every other counter is handed out live through its getter, so outside code increments
 * or sets it directly. toJson reads each counter once, derives a few averages and ratios, and
 * merges in state from SdkManager, TaskDispatcher and the component config. reset zeroes most
 * counters. reset and recordCall share the object's monitor, while toJson and the getters take no
 * lock.
 */
package com.bytedance.sdk.component.dispatch.core.task.metrics;

import com.bytedance.sdk.component.dispatch2.TaskDispatcher;
import com.bytedance.sdk.component.dispatch.ComponentConfig;
import com.bytedance.sdk.component.dispatch.ResponseInfo;
import com.bytedance.sdk.component.dispatch.SdkManager;

import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

/**
 * 指标收集器，以原子计数器保存各项指标，并可汇总为 JSON
 */
public class NetworkMetrics {
    /**
     * Neither reset nor toJson touches these three counters, so they keep growing across resets
     * and can only be read through their getters.
     */
    private AtomicLong blockedWaitCount = new AtomicLong(0);
    private AtomicLong loopStartCount = new AtomicLong(0);
    private AtomicLong recoveryCount = new AtomicLong(0);
    /**
     * Accumulates the callTime passed to recordCall; toJson divides it by callCount to report a
     * mean call time.
     */
    private AtomicLong totalTime = new AtomicLong(0);
    private AtomicLong callCount = new AtomicLong(0);

    /**
     * toJson divides this by requestCount to report bytes per request.
     */
    private AtomicLong totalBytes = new AtomicLong(0);
    private AtomicLong requestCount = new AtomicLong(0);
    private AtomicLong errorCount = new AtomicLong(0);
    private AtomicLong successCount = new AtomicLong(0);

    private AtomicLong cancelCount = new AtomicLong(0);
    private AtomicLong retryCount = new AtomicLong(0);
    private AtomicLong timeoutCount = new AtomicLong(0);
    private AtomicLong cacheHitCount = new AtomicLong(0);

    private AtomicLong totalLatency = new AtomicLong(0);
    /**
     * reset leaves this out, so an in-flight count survives a reset; toJson reads this field
     * directly instead of through its getter.
     */
    private AtomicLong pendingCount = new AtomicLong(0);
    /**
     * reset sets both extremes to 0 and toJson reports them raw. The class never compares a sample
     * against them, so keeping them as a maximum and a minimum is up to the code that updates
     * them.
     */
    private AtomicLong maxLatency = new AtomicLong(0);
    private AtomicLong minLatency = new AtomicLong(0);
    /**
     * These are the divisors of the two ratios in toJson: readTimeSum over connectTimeSum, and
     * readCount over connectCount.
     */
    private AtomicLong connectTimeSum = new AtomicLong(0);
    private AtomicLong connectCount = new AtomicLong(0);
    private AtomicLong readTimeSum = new AtomicLong(0);
    private AtomicLong readCount = new AtomicLong(0);
    private AtomicLong sentBytes = new AtomicLong(0);
    private AtomicLong receivedBytes = new AtomicLong(0);

    private AtomicLong downloadBytes = new AtomicLong(0);
    private AtomicLong uploadBytes = new AtomicLong(0);

    private AtomicLong dnsTimeSum = new AtomicLong(0);
    private AtomicLong dnsCount = new AtomicLong(0);
    private AtomicLong sslTimeSum = new AtomicLong(0);
    private AtomicLong sslCount = new AtomicLong(0);

    /**
     * toJson always emits prefetchHitCount, while the counters from missCount through tlsCount are
     * emitted only when the config enables detailed metrics.
     */
    private AtomicLong prefetchHitCount = new AtomicLong(0);
    private AtomicLong missCount = new AtomicLong(0);
    private AtomicLong evictCount = new AtomicLong(0);
    private AtomicLong prefetchCount = new AtomicLong(0);

    private AtomicLong diskReadBytes = new AtomicLong(0);
    private AtomicLong diskWriteBytes = new AtomicLong(0);
    private AtomicLong networkBytes = new AtomicLong(0);

    private AtomicLong socketTimeSum = new AtomicLong(0);
    private AtomicLong socketCount = new AtomicLong(0);
    private AtomicLong tlsTimeSum = new AtomicLong(0);
    private AtomicLong tlsCount = new AtomicLong(0);

    /**
     * The idle, queue, redirect, auth-failure and server/client error counters also belong to the
     * detailed-only block of toJson.
     */
    private AtomicLong idleTimeSum = new AtomicLong(0);
    private AtomicLong idleCount = new AtomicLong(0);
    private AtomicLong queueTimeSum = new AtomicLong(0);
    private AtomicLong queueCount = new AtomicLong(0);

    private AtomicLong redirectCount = new AtomicLong(0);

    private AtomicLong authFailCount = new AtomicLong(0);

    private AtomicLong serverErrorCount = new AtomicLong(0);
    private AtomicLong clientErrorCount = new AtomicLong(0);

    /**
     * These connection and failure counters are always emitted, as are the wait, retry, response,
     * chunk and byte-timing counters below.
     */
    private AtomicLong reusedConnCount = new AtomicLong(0);
    private AtomicLong openConnCount = new AtomicLong(0);
    private AtomicLong failedRequestCount = new AtomicLong(0);
    private AtomicLong abortCount = new AtomicLong(0);

    private AtomicLong waitTimeSum = new AtomicLong(0);
    private AtomicLong waitCount = new AtomicLong(0);

    private AtomicLong timeoutRetryCount = new AtomicLong(0);

    private AtomicLong responseTimeSum = new AtomicLong(0);
    private AtomicLong responseCount = new AtomicLong(0);
    private AtomicLong dataChunkCount = new AtomicLong(0);
    private AtomicLong chunkTimeSum = new AtomicLong(0);

    private AtomicLong firstByteTimeSum = new AtomicLong(0);
    private AtomicLong firstByteCount = new AtomicLong(0);

    private AtomicLong lastByteTimeSum = new AtomicLong(0);

    // 重置除进行中请求数以外的全部计数
    public synchronized void reset() {
        // Holding the monitor keeps recordCall from adding to totalTime or callCount partway
        // through this sequence. Updates made through the getters are not blocked and can land
        // between these set calls. Besides pendingCount, blockedWaitCount, loopStartCount and
        // recoveryCount are also left uncleared.
        getTotalBytes().set(0);
        getConnectTimeSum().set(0);
        getConnectCount().set(0);
        getMinLatency().set(0);
        getReadCount().set(0);
        getReadTimeSum().set(0);
        getMaxLatency().set(0);
        getTotalLatency().set(0);
        getCancelCount().set(0);
        getTotalTime().set(0);
        getErrorCount().set(0);
        getTimeoutCount().set(0);
        getSuccessCount().set(0);
        getCacheHitCount().set(0);
        getRequestCount().set(0);
        getCallCount().set(0);
        getRetryCount().set(0);
        getSentBytes().set(0);
        getReceivedBytes().set(0);
        getDownloadBytes().set(0);
        getUploadBytes().set(0);
        getDnsTimeSum().set(0);
        getDnsCount().set(0);
        getSslTimeSum().set(0);
        getSslCount().set(0);
        getPrefetchHitCount().set(0);

        getMissCount().set(0);
        getEvictCount().set(0);
        getPrefetchCount().set(0);
        getDiskReadBytes().set(0);
        getDiskWriteBytes().set(0);
        getNetworkBytes().set(0);
        getSocketTimeSum().set(0);
        getSocketCount().set(0);
        getTlsTimeSum().set(0);
        getTlsCount().set(0);
        getReusedConnCount().set(0);
        getIdleTimeSum().set(0);
        getIdleCount().set(0);
        getQueueTimeSum().set(0);
        getQueueCount().set(0);
        getRedirectCount().set(0);
        getAuthFailCount().set(0);
        getServerErrorCount().set(0);
        getClientErrorCount().set(0);
        getFailedRequestCount().set(0);
        getOpenConnCount().set(0);
        getWaitTimeSum().set(0);
        getWaitCount().set(0);
        getAbortCount().set(0);
        getTimeoutRetryCount().set(0);
        getResponseTimeSum().set(0);
        getResponseCount().set(0);
        getChunkTimeSum().set(0);
        getDataChunkCount().set(0);
        getFirstByteTimeSum().set(0);
        getFirstByteCount().set(0);
        getLastByteTimeSum().set(0);
    }

    /**
     * Like every getter here, returns the field itself rather than a copy, so callers change the
     * metric by calling incrementAndGet, addAndGet or set on it.
     */
    public AtomicLong getBlockedWaitCount() {
        return blockedWaitCount;
    }

    public AtomicLong getLoopStartCount() {
        return loopStartCount;
    }

    public AtomicLong getRecoveryCount() {
        return recoveryCount;
    }

    public AtomicLong getLastByteTimeSum() {
        return lastByteTimeSum;
    }

    public AtomicLong getFirstByteCount() {
        return firstByteCount;
    }

    /**
     * Adds one sample to the mean call time reported by toJson. For example, recordCall(30) then
     * recordCall(50) leaves totalTime 80 and callCount 2, reported as 40.0. Being synchronized
     * keeps both updates on the same side of a concurrent reset.
     */
    public synchronized void recordCall(long callTime) {
        totalTime.getAndAdd(callTime);
        callCount.incrementAndGet();
    }

    /**
     * Builds a new JSONObject on each call and copies currentTime in unchanged. Each counter is
     * read with its own get, so the values are not captured at one atomic instant.
     */
    public JSONObject toJson(long currentTime) {
        JSONObject json = new JSONObject();
        try {
            // Multiplying by 1f forces float division. A zero count is replaced by 1, so empty
            // metrics report 0.0 instead of NaN from 0f/0, which JSONObject.put would reject with
            // a JSONException.
            long allCallCount = getCallCount().get();
            json.put(stringtable.StringDecoder.decode("", ""),
                    getTotalTime().get() * 1f / (allCallCount == 0 ? 1 : allCallCount));
            json.put(stringtable.StringDecoder.decode("", ""),
                    allCallCount);

            long allRequestCount = getRequestCount().get();
            // Uses the same guarded division for bytes per request: 3000 totalBytes over 4
            // requests gives 750.0, and 0 requests gives 0.0.
            json.put(stringtable.StringDecoder.decode("", ""),
                    getTotalBytes().get() * 1f / (allRequestCount == 0 ? 1 : allRequestCount));
            json.put(stringtable.StringDecoder.decode("", ""), allRequestCount);
            json.put(stringtable.StringDecoder.decode("", ""), currentTime);
            json.put(stringtable.StringDecoder.decode("", ""), pendingCount.get());
            json.put(stringtable.StringDecoder.decode("", ""), getErrorCount().get());
            json.put(stringtable.StringDecoder.decode("", ""), getSuccessCount().get());
            json.put(stringtable.StringDecoder.decode("", ""), getCancelCount().get());

            json.put(stringtable.StringDecoder.decode("", ""), getTimeoutCount().get());
            json.put(stringtable.StringDecoder.decode("", ""), getCacheHitCount().get());
            // totalLatency is reported as a raw sum and is not divided by any count.
            long totalLat = getTotalLatency().get();
            json.put(stringtable.StringDecoder.decode("", ""), totalLat);
            long totalRetryCount = getRetryCount().get();
            json.put(stringtable.StringDecoder.decode("", ""), getMaxLatency().get());
            json.put(stringtable.StringDecoder.decode("", ""), totalRetryCount);

            json.put(stringtable.StringDecoder.decode("", ""), getSentBytes().get());
            json.put(stringtable.StringDecoder.decode("", ""), getReceivedBytes().get());
            json.put(stringtable.StringDecoder.decode("", ""), getDownloadBytes().get());
            json.put(stringtable.StringDecoder.decode("", ""), getUploadBytes().get());

            json.put(stringtable.StringDecoder.decode("", ""), getDnsTimeSum().get());
            json.put(stringtable.StringDecoder.decode("", ""), getDnsCount().get());
            json.put(stringtable.StringDecoder.decode("", ""), getSslTimeSum().get());
            json.put(stringtable.StringDecoder.decode("", ""), getSslCount().get());

            json.put(stringtable.StringDecoder.decode("", ""), getPrefetchHitCount().get());


            // Both values are read once and used both as divisors and as reported totals, so the
            // ratios and the raw sums in one snapshot agree.
            long connectCost = getConnectTimeSum().get();
            long connectCountTotal = getConnectCount().get();
            // Ratio of read time to connect time, with the same zero guard: readTimeSum 120 over
            // connectTimeSum 40 gives 3.0, and with a zero connect time the raw readTimeSum is
            // reported.
            json.put(stringtable.StringDecoder.decode("", ""), getReadTimeSum().get() * 1f / (connectCost == 0 ? 1 : connectCost));
            // Reads per connect: readCount 6 over connectCount 3 gives 2.0, and with no connects
            // the divisor becomes 1 and the raw readCount is reported.
            json.put(stringtable.StringDecoder.decode("", ""), getReadCount().get() *  1f / (connectCountTotal == 0 ? 1 : connectCountTotal));
            json.put(stringtable.StringDecoder.decode("", ""), getMinLatency().get());
            json.put(stringtable.StringDecoder.decode("", ""), connectCost);
            json.put(stringtable.StringDecoder.decode("", ""), connectCountTotal);

            // From here on, some values come from outside this class. The SdkManager state, the
            // current TaskDispatcher queue size and its static start and first-call times are
            // sampled when toJson runs.
            json.put(stringtable.StringDecoder.decode("", ""), SdkManager.getInstance().getState());
            json.put(stringtable.StringDecoder.decode("", ""), getReusedConnCount().get());
            json.put(stringtable.StringDecoder.decode("", ""), getOpenConnCount().get());
            json.put(stringtable.StringDecoder.decode("", ""), getFailedRequestCount().get());
            json.put(stringtable.StringDecoder.decode("", ""), getAbortCount().get());
            json.put(stringtable.StringDecoder.decode("", ""), getWaitTimeSum().get());
            json.put(stringtable.StringDecoder.decode("", ""), getWaitCount().get());
            json.put(stringtable.StringDecoder.decode("", ""), getTimeoutRetryCount().get());
            json.put(stringtable.StringDecoder.decode("", ""), getResponseTimeSum().get());
            json.put(stringtable.StringDecoder.decode("", ""), TaskDispatcher.INSTANCE.getTaskQueue().size());
            json.put(stringtable.StringDecoder.decode("", ""), getResponseCount().get());
            json.put(stringtable.StringDecoder.decode("", ""), getDataChunkCount().get());
            json.put(stringtable.StringDecoder.decode("", ""), getChunkTimeSum().get());
            json.put(stringtable.StringDecoder.decode("", ""), getFirstByteTimeSum().get());
            json.put(stringtable.StringDecoder.decode("", ""), getFirstByteCount().get());
            json.put(stringtable.StringDecoder.decode("", ""), TaskDispatcher.startTime);
            json.put(stringtable.StringDecoder.decode("", ""), TaskDispatcher.firstCallTime);
            json.put(stringtable.StringDecoder.decode("", ""), getLastByteTimeSum().get());
            // A null config skips the upload host, the response summary and every detailed-only
            // counter; the entries already added stay in the snapshot.
            ComponentConfig componentConfig = SdkManager.getInstance().getConfig();
            if (componentConfig != null) {
                json.put(stringtable.StringDecoder.decode("", ""), componentConfig.getUploadHost());
                ResponseInfo info = componentConfig.getResponseInfo();
                // The summary is added only when the config carries a ResponseInfo.
                if (info != null) {
                    json.put(stringtable.StringDecoder.decode("", ""), info.getSummary());
                }

                // 仅在开启详细指标时输出以下计数
                if (componentConfig.isDetailedMetricsEnabled()) {
                    json.put(stringtable.StringDecoder.decode("", ""), getMissCount().get());
                    json.put(stringtable.StringDecoder.decode("", ""), getEvictCount().get());
                    json.put(stringtable.StringDecoder.decode("", ""), getPrefetchCount().get());
                    json.put(stringtable.StringDecoder.decode("", ""), getDiskReadBytes().get());
                    json.put(stringtable.StringDecoder.decode("", ""), getDiskWriteBytes().get());
                    json.put(stringtable.StringDecoder.decode("", ""), getNetworkBytes().get());
                    json.put(stringtable.StringDecoder.decode("", ""), getSocketTimeSum().get());
                    json.put(stringtable.StringDecoder.decode("", ""), getSocketCount().get());
                    json.put(stringtable.StringDecoder.decode("", ""), getTlsTimeSum().get());
                    json.put(stringtable.StringDecoder.decode("", ""), getTlsCount().get());

                    json.put(stringtable.StringDecoder.decode("", ""), getIdleTimeSum().get());
                    json.put(stringtable.StringDecoder.decode("", ""), getIdleCount().get());
                    json.put(stringtable.StringDecoder.decode("", ""), getQueueTimeSum().get());
                    json.put(stringtable.StringDecoder.decode("", ""), getQueueCount().get());

                    json.put(stringtable.StringDecoder.decode("", ""), getRedirectCount().get());
                    json.put(stringtable.StringDecoder.decode("", ""), getAuthFailCount().get());
                    json.put(stringtable.StringDecoder.decode("", ""), getServerErrorCount().get());
                    json.put(stringtable.StringDecoder.decode("", ""), getClientErrorCount().get());
                }
            }

        } catch (Exception e) {
            // Any exception from a put or from the SdkManager, TaskDispatcher or config calls
            // stops the filling early. The stack trace is printed and the partly filled object is
            // still returned, so callers never see the exception.
            e.printStackTrace();
        }
        return json;
    }

    public AtomicLong getPrefetchCount() {
        return prefetchCount;
    }

    public AtomicLong getDiskReadBytes() {
        return diskReadBytes;
    }

    public AtomicLong getDiskWriteBytes() {
        return diskWriteBytes;
    }

    public AtomicLong getNetworkBytes() {
        return networkBytes;
    }

    public AtomicLong getMissCount() {
        return missCount;
    }

    public AtomicLong getEvictCount() {
        return evictCount;
    }

    public AtomicLong getPrefetchHitCount() {
        return prefetchHitCount;
    }

    public AtomicLong getSslCount() {
        return sslCount;
    }

    public AtomicLong getSslTimeSum() {
        return sslTimeSum;
    }

    public AtomicLong getDnsCount() {
        return dnsCount;
    }

    public AtomicLong getDnsTimeSum() {
        return dnsTimeSum;
    }

    public AtomicLong getUploadBytes() {
        return uploadBytes;
    }

    /**
     * This getter is the only way for outside code to move the pending count, which toJson reports
     * and reset never clears.
     */
    public AtomicLong getPendingCount() {
        return pendingCount;
    }

    public AtomicLong getDownloadBytes() {
        return downloadBytes;
    }

    public AtomicLong getReceivedBytes() {
        return receivedBytes;
    }

    public AtomicLong getRetryCount() {
        return retryCount;
    }

    public AtomicLong getRequestCount() {
        return requestCount;
    }

    public AtomicLong getCallCount() {
        return callCount;
    }

    public AtomicLong getCacheHitCount() {
        return cacheHitCount;
    }

    public AtomicLong getSentBytes() {
        return sentBytes;
    }

    /**
     * Adding to totalTime through this getter without incrementing callCount skews the mean that
     * toJson reports; recordCall updates both together.
     */
    public AtomicLong getTotalTime() {
        return totalTime;
    }

    /**
     * toJson pairs this with requestCount, so totalBytes and requestCount need to be updated
     * together to keep bytes per request meaningful.
     */
    public AtomicLong getTotalBytes() {
        return totalBytes;
    }

    public AtomicLong getErrorCount() {
        return errorCount;
    }

    public AtomicLong getSuccessCount() {
        return successCount;
    }

    public AtomicLong getCancelCount() {
        return cancelCount;
    }

    public AtomicLong getTimeoutCount() {
        return timeoutCount;
    }

    public AtomicLong getTotalLatency() {
        return totalLatency;
    }

    public AtomicLong getMaxLatency() {
        return maxLatency;
    }

    public AtomicLong getMinLatency() {
        return minLatency;
    }

    /**
     * The value read here is both a reported total and the divisor of the read-time ratio in
     * toJson.
     */
    public AtomicLong getConnectTimeSum() {
        return connectTimeSum;
    }

    public AtomicLong getConnectCount() {
        return connectCount;
    }

    public AtomicLong getReadTimeSum() {
        return readTimeSum;
    }

    public AtomicLong getReadCount() {
        return readCount;
    }

    public AtomicLong getFirstByteTimeSum() {
        return firstByteTimeSum;
    }

    public AtomicLong getDataChunkCount() {
        return dataChunkCount;
    }

    public AtomicLong getChunkTimeSum() {
        return chunkTimeSum;
    }

    public AtomicLong getResponseCount() {
        return responseCount;
    }

    public AtomicLong getResponseTimeSum() {
        return responseTimeSum;
    }

    public AtomicLong getTimeoutRetryCount() {
        return timeoutRetryCount;
    }

    public AtomicLong getAbortCount() {
        return abortCount;
    }

    public AtomicLong getWaitTimeSum() {
        return waitTimeSum;
    }

    public AtomicLong getWaitCount() {
        return waitCount;
    }

    public AtomicLong getOpenConnCount() {
        return openConnCount;
    }

    public AtomicLong getFailedRequestCount() {
        return failedRequestCount;
    }

    public AtomicLong getRedirectCount() {
        return redirectCount;
    }

    public AtomicLong getAuthFailCount() {
        return authFailCount;
    }

    public AtomicLong getServerErrorCount() {
        return serverErrorCount;
    }

    public AtomicLong getClientErrorCount() {
        return clientErrorCount;
    }

    public AtomicLong getIdleTimeSum() {
        return idleTimeSum;
    }

    public AtomicLong getIdleCount() {
        return idleCount;
    }

    public AtomicLong getQueueTimeSum() {
        return queueTimeSum;
    }

    public AtomicLong getQueueCount() {
        return queueCount;
    }

    /**
     * reset clears reusedConnCount and toJson emits it on every call, unlike the socket and TLS
     * counters below, which appear only in the detailed block.
     */
    public AtomicLong getReusedConnCount() {
        return reusedConnCount;
    }

    public AtomicLong getSocketTimeSum() {
        return socketTimeSum;
    }

    public AtomicLong getSocketCount() {
        return socketCount;
    }

    public AtomicLong getTlsTimeSum() {
        return tlsTimeSum;
    }

    public AtomicLong getTlsCount() {
        return tlsCount;
    }
}
