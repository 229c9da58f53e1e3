package app.core2;

public final class ValueHolder3 implements Provider2 {
    public final Object value;
    public Timeline timeline;

    public ValueHolder3(Object obj, Timeline timeline) {
        this.value = obj;
        this.timeline = timeline;
    }

    @Override // app.core2.Provider2
    public final Timeline getTimeline() {
        return this.timeline;
    }

    @Override // app.core2.Provider2
    public final Object getValue() {
        return this.value;
    }
}
