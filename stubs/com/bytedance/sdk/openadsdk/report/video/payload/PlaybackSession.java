// Stands in for the Pangle SDK's video play session (com.bytedance.sdk.openadsdk.report.video.payload), not in the project.
package com.bytedance.sdk.openadsdk.report.video.payload;

import com.bykv.vk.openvk.component.video.api.media.VideoRequest;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

/** One play of an ad's video: when it started, its id, whether it played from the cache, what and whose. */
public class PlaybackSession {
    private final long startTime;
    private final String sessionId;
    private final int cacheState;
    private final VideoRequest videoRequest;
    private final AdModel adModel;

    public PlaybackSession(long startTime, String sessionId, int cacheState, VideoRequest videoRequest, AdModel adModel) {
        this.startTime = startTime;
        this.sessionId = sessionId;
        this.cacheState = cacheState;
        this.videoRequest = videoRequest;
        this.adModel = adModel;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getCacheState() {
        return cacheState;
    }

    public VideoRequest getVideoRequest() {
        return videoRequest;
    }

    public AdModel getAdModel() {
        return adModel;
    }

    /** The figures of a play that an event reports; made by the player, which the absent ad network would start. */
    public static class Stats {
        private long startTime;
        private long endTime;
        private long duration;
        private int count;
        private int sampleCount;
        private int sampleErrorCount;
        private int totalCount;
        private int totalErrorCount;
        private int retryCount;
        private int errorCode;
        private boolean direct;
        private String extra;

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getDuration() {
            return duration;
        }

        public int getCount() {
            return count;
        }

        public int getSampleCount() {
            return sampleCount;
        }

        public int getSampleErrorCount() {
            return sampleErrorCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalErrorCount() {
            return totalErrorCount;
        }

        public int getRetryCount() {
            return retryCount;
        }

        public boolean isRetry() {
            return retryCount > 0;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public boolean isDirect() {
            return direct;
        }

        public String getExtra() {
            return extra;
        }
    }
}
