// Stands in for the Pangle SDK's video load record (com.bytedance.sdk.openadsdk.core.model), not in the project: when a
// video ad's load started, its first frame came and it finished, the sizes and URL, and whether it failed.
package com.bytedance.sdk.openadsdk.core.model;

public class VideoMeta {

    public boolean failed;
    public String errorInfo;

    private final String videoUrl;
    private final long startTime;
    private long firstFrameTime;
    private long loadTime;
    private long cacheSize;
    private long videoSize;
    private long endTime;

    public VideoMeta(String videoUrl, long startTime) {
        this.videoUrl = videoUrl;
        this.startTime = startTime;
    }

    /** Marks the record finished at this time. */
    public void finish(long time) {
        endTime = time;
    }

    public long getTotalDuration() {
        return endTime > startTime ? endTime - startTime : 0L;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getFirstFrameTime() {
        return firstFrameTime;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public long getVideoSize() {
        return videoSize;
    }
}
