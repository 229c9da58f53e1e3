/*
 * Pairs a fixed value with a timeline. value is final, but the timeline field is public and can be
 * reassigned, so getTimeline returns whatever was last stored there.
 */
package app.core2;

public final class ValueHolder3 implements TimelineHolder {
    public final Object value;
    public Timeline timeline;

    public ValueHolder3(Object obj, Timeline timeline) {
        this.value = obj;
        this.timeline = timeline;
    }

    @Override
    public final Timeline getTimeline() {
        return this.timeline;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
