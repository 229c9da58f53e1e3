package app.core2;

/** Delegates every call to the wrapped timeline. */
public class ForwardingMediaTimeline extends MediaTimeline {
    public final MediaTimeline timeline;

    public ForwardingMediaTimeline(MediaTimeline timeline2) {
        this.timeline = timeline2;
    }

    @Override
    public final int getFirstWindowIndex(boolean z) {
        return this.timeline.getFirstWindowIndex(z);
    }

    @Override
    public int getIndexOfPeriod(Object obj) {
        return this.timeline.getIndexOfPeriod(obj);
    }

    @Override
    public final int getLastWindowIndex(boolean z) {
        return this.timeline.getLastWindowIndex(z);
    }

    @Override
    public final int getNextWindowIndex(int i, int i2, boolean z) {
        return this.timeline.getNextWindowIndex(i, i2, z);
    }

    @Override
    public final int getPeriodCount() {
        return this.timeline.getPeriodCount();
    }

    @Override
    public final int getPreviousWindowIndex(int i) {
        return this.timeline.getPreviousWindowIndex(i);
    }

    @Override
    public Object getUidOfPeriod(int i) {
        return this.timeline.getUidOfPeriod(i);
    }

    @Override
    public final int getWindowCount() {
        return this.timeline.getWindowCount();
    }
}
