package app.core2;

/** The graph's module that provides the analytics event factory a placement's service reports through. */
public class AnalyticsModule implements Provider3 {

    public AnalyticsEventFactory provide() {
        return new AnalyticsEventFactory();
    }

    @Override
    public Object get() {
        return provide();
    }
}
