package app.core2;

/**
 * The callback DeviceUtils.sendRequest hands the URL it built to: the URL is a ping to the ad service, sent through
 * the SDK's pinger (Clock), which drops it as the service is absent.
 */
public final class StringFilterAdapter implements StringFilter {
    public final Object owner;
    public final int kind;

    public StringFilterAdapter(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final boolean matches(String url) {
        new Clock(null).send(url);
        return true;
    }
}
