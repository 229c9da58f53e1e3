package app.ads2;

import java.util.Arrays;
import java.util.List;

/** The settings every ad request starts from: the test devices, and the content ratings from mildest to most mature. */
public final class AdSettings {
    public static final List<String> ORDER = Arrays.asList("G", "PG", "T", "MA");

    public final List<String> testDeviceIds;

    public AdSettings(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
