// Stands in for the Pangle SDK's image-load timing record (com.bytedance.sdk.openadsdk.core.model), not in the project:
// when a load started and ended, how long its fetch took and whether the cache served it.
package com.bytedance.sdk.openadsdk.core.model;

public class ImageLoadStats {

    private final boolean enabled;
    private final long startTime;
    private final long fetchStartTime;
    private long endTime;
    private long totalTime;
    private long fetchEndTime;
    private long fetchTime;
    private boolean cacheHit;

    public ImageLoadStats(boolean enabled, long startTime, long fetchStartTime) {
        this.enabled = enabled;
        this.startTime = startTime;
        this.fetchStartTime = fetchStartTime;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getFetchStartTime() {
        return fetchStartTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public void setFetchEndTime(long fetchEndTime) {
        this.fetchEndTime = fetchEndTime;
    }

    public void setFetchTime(long fetchTime) {
        this.fetchTime = fetchTime;
    }

    public void setCacheHit(boolean cacheHit) {
        this.cacheHit = cacheHit;
    }
}
