/*
 * Reports playback speed from the tracker held in extras when one is set, and otherwise from its
 * own elapsed clock. It keeps both running at the same speed.
 */
package app.core2;

/**
 * 播放时钟：渲染器有自己的时钟时用它，否则用独立的流逝时钟
 */
public final class PlaybackClock implements PositionTracker {
    public final Object adUnitId;
    public final Object provider;
    public boolean useBundle;
    public Object extras;
    public boolean fromCache;

    /**
     * 构造函数
     *
     * @param context        广告单元
     * @param handlerFactory 处理器工厂
     */
    public PlaybackClock(AdUnitId context, HandlerFactory handlerFactory) {
        this.adUnitId = context;
        // The standalone clock is built here and, being final, is never replaced.
        this.provider = new ElapsedClock(handlerFactory);
        this.useBundle = true;
    }

    /**
     * 重置缓存标记，并停止时钟
     */
    public final void resetPendingState() {
        fromCache = false;
        ElapsedClock clock = (ElapsedClock) provider;
        // Only a running clock is frozen: its current position becomes the new base before it
        // stops, so a later restart continues from there.
        if (clock.running) {
            clock.setBase(clock.getPosition());
            clock.running = false;
        }
    }

    @Override
    public final void setCallback(PlaybackSpeed index) {
        if (extras != null) {
            ((PositionTracker) extras).setCallback(index);
            // The tracker may not accept the requested speed, so the standalone clock is given the
            // speed the tracker reports back.
            index = ((PositionTracker) extras).getConfig();
        }

        ((ElapsedClock) provider).setCallback(index);
    }

    @Override
    public final PlaybackSpeed getConfig() {
        return this.extras != null ? ((PositionTracker) this.extras).getConfig() : ((ElapsedClock) this.provider).speed;
    }

    @Override
    public final long getPosition() {
        throw null;
    }
}
