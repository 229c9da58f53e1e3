/*
 * Derives frame timing values from the default display's refresh rate and holds counters for frame
 * gaps and jank. isOutOfSync compares a new frame's timing against the stored last frame time and
 * offset.
 */
package app.core2;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.WindowManager;

/**
 * 帧率跟踪器类，用于监控和处理帧率变化
 */
@TargetApi(16)
public final class FrameRateTracker {

    public final long frameIntervalNs;

    public final boolean supported;
    public final SignalMode mode;
    public final long jankThresholdNs;
    public long jankCount;
    public long minFrameGap;
    public long maxFrameGap;
    public long totalFrameTime;
    public boolean hasLastFrame;
    public long lastFrameTime;
    public long frameOffset;

    /**
     * 构造函数，初始化帧率跟踪器
     */
    public FrameRateTracker(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(StringTable.StringDecoder.decode("", ""));
        double displayRefreshRate = windowManager.getDefaultDisplay() != null ? windowManager.getDefaultDisplay().getRefreshRate() : -1.0;
        // A missing default display yields -1.0, marking the tracker unsupported; then both
        // intervals are -1 and mode is null.
        this.supported = displayRefreshRate != -1.0;

        if (this.supported) {
            this.mode = SignalMode.SYNC;
            // At 60 Hz, 1e9 / 60 gives 16666666 ns per frame, and 80 percent of that gives a jank
            // threshold of 13333333 ns.
            this.frameIntervalNs = (long) (1000000000D / displayRefreshRate);
            this.jankThresholdNs = (this.frameIntervalNs * 80L) / 100L;
        } else {
            this.frameIntervalNs = -1L;
            this.mode = null;
            this.jankThresholdNs = -1L;
        }
    }

    /**
     * 判断帧时间是否超出同步范围
     *
     * @param timeSinceLastFrame 从上一帧到当前帧的时间间隔
     * @param adjustedFrameTime 调整后的帧时间
     * @return 如果帧时间超出同步范围，则返回 true，否则返回 false
     */
    public final boolean isOutOfSync(long timeSinceLastFrame, long adjustedFrameTime) {
        // Compares the adjusted time's distance from frameOffset with the frame time's distance
        // from lastFrameTime; a gap over 20,000,000 ns (20 ms) counts as out of sync.
        return Math.abs(adjustedFrameTime - frameOffset - (timeSinceLastFrame - lastFrameTime)) > 20000000L;
    }
}
