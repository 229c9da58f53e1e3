/*
 * Extends ImageLoadHelper to fill an ImageLoadStats record. Each successful response with timing
 * info records whether it came from cache, along with the fetch end time and duration, and the
 * end-of-load hook records total time and end time. All recording is skipped unless stats is set
 * and enabled. The cache or network outcome is also written to the shared lastResultCode.
 */
package com.bytedance.sdk.openadsdk.net.image;

import com.bytedance.sdk.component.image.ImageResponse;
import com.bytedance.sdk.component.image.fetch.TimingInfo;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.model.ImageLoadStats;

import stringtable.StringDecoder;

public class TimedImageLoader extends ImageLoadHelper {

    private ImageLoadStats stats;
    /**
     * Static and shared across instances: 0 until a response is recorded, then 1 after a cache hit
     * and 2 after a network load.
     */
    public static volatile int lastResultCode = 0;

    @Override
    public void onImageResponse(ImageResponse response, ImageLoadListener listener) {
        // Stats are recorded before the parent notifies the listener, so the listener sees them
        // already updated.
        recordResponse(response);
        super.onImageResponse(response, listener);
    }

    /**
     * 加载结束时记录耗时
     */
    @Override
    public void onLoadEnd() {
        recordLoadEnd();
    }

    private void recordResponse(ImageResponse response) {
        TimingInfo timing = response.getTiming();
        // Without timing info nothing is recorded, not even the cache flag.
        if (timing != null && hasStats()) {
            if (response.isFromCache()) {
                Logger2.debug(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                lastResultCode = 1;
                recordSuccess(true);
            } else {
                Logger2.debug(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                lastResultCode = 2;
                recordSuccess(false);
            }
            // The fetch end is the timing's end time, and the fetch duration is that value minus
            // the stored fetch start. For example, an end of 1500 and a start of 1200 give 300.
            recordLoadTime(timing.getEndTime());
        }
    }

    private void recordLoadEnd() {
        if (hasStats()) {
            long now = System.currentTimeMillis();
            // Total time runs from the stored start time to now. For example, a start of 1000 and
            // a now of 1800 give 800.
            stats.setTotalTime(now - stats.getStartTime());
            stats.setEndTime(now);
        }
    }

    private void recordLoadTime(long updateCheckStartTime) {
        stats.setFetchEndTime(updateCheckStartTime);
        stats.setFetchTime(updateCheckStartTime - stats.getFetchStartTime());
    }

    private void recordSuccess(boolean success) {
        if (hasStats()) {
            stats.setCacheHit(success);
        }
    }

    private boolean hasStats() {
        return stats != null && stats.isEnabled();
    }

}
