package app.core2;

/** Hands on its analytics dependency's value, the event cache: the class the graph builds from it and the user, session and platform sources is not in the first commit. */
public final class AnalyticsConfigFactory implements Provider3 {
    public final Supplier analytics;
    public final Supplier user;
    public final Supplier session;
    public final Supplier platform;

    public AnalyticsConfigFactory(Supplier analytics, Supplier user, Supplier session, Supplier platform) {
        this.analytics = analytics;
        this.user = user;
        this.session = session;
        this.platform = platform;
    }

    @Override
    public final Object get() {
        return this.analytics.get();
    }
}
