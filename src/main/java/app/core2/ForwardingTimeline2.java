/*
 * Forwards period and window lookups to the wrapped timeline, then marks each filled period or
 * window as a placeholder before returning it.
 */
package app.core2;

public final class ForwardingTimeline2 extends ForwardingMediaTimeline {
    public ForwardingTimeline2(Timeline timeline) {
        super(timeline);
    }

    @Override
    public PeriodInfo getPeriod(int periodIndex, PeriodInfo period, boolean setIds) {
        timeline.getPeriod(periodIndex, period, setIds);
        period.isPlaceholder = true;
        return period;
    }

    @Override
    public TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
        timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
        window.isPlaceholder = true;
        return window;
    }
}
