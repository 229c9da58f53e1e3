/*
 * Fetches the device's advertising-ID info on the calling thread and returns it as an AdInfo
 * message. An id that matches a pattern from the string table is first parsed as a UUID and
 * re-encoded as compact Base64. When the platform reports no id, an empty AdInfo is built.
 */
package app.core2;

import android.content.Context;
import android.util.Base64;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import app.common.ServiceRepairableException;
import app.common.ServiceUnavailableException;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class AdvertisingIdCallable implements Callable {
    public final AsyncInitializer initializer;

    public AdvertisingIdCallable(AsyncInitializer asyncInitializer) {
        this.initializer = asyncInitializer;
    }

    @Override
    public final Object call() throws IOException, ServiceUnavailableException, ServiceRepairableException {
        Context appContext = this.initializer.context;
        AdInfoBuilder newBuilder = AdInfo.newBuilder();
        // getAdvertisingIdInfo is a blocking call that must not run on the main thread, so call()
        // belongs on a background executor.
        AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(appContext);
        String id = advertisingIdInfo.getId();
        if (id != null && id.matches(StringTable.MessageBuilder.decode("", ""))) {
            UUID fromString = UUID.fromString(id);
            // The 128 UUID bits fill 16 bytes big-endian, most significant half first. Flags 11
            // combine NO_PADDING, NO_WRAP and URL_SAFE, so the id becomes 22 URL-safe characters.
            byte[] bArr = new byte[16];
            ByteBuffer wrap = ByteBuffer.wrap(bArr);
            wrap.putLong(fromString.getMostSignificantBits());
            wrap.putLong(fromString.getLeastSignificantBits());
            id = Base64.encodeToString(bArr, 11);
        }
        if (id != null) {
            newBuilder.setId(id);
            boolean isLimitAdTrackingEnabled = advertisingIdInfo.isLimitAdTrackingEnabled();
            newBuilder.ensureOwnCopy();
            AdInfo.setLimitAdTracking((AdInfo) newBuilder.message, isLimitAdTrackingEnabled);
            newBuilder.ensureOwnCopy();
            AdInfo.markComplete((AdInfo) newBuilder.message);
        }
        return (AdInfo) newBuilder.build();
    }
}
