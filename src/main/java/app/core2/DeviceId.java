package app.core2;

/** An identifier string taken from a request's stored value. */
public class DeviceId {
    public final String value;

    public DeviceId(String value) {
        this.value = value;
    }

    public static DeviceId ofUrls(String value) {
        return new DeviceId(value);
    }
}
