/*
 * Fills the advertising-id fields of a shared AdInfo message held by `builder`. Without play
 * services the id comes from a reflected static `method`; with them it is read from an
 * AdvertisingIdClient kept on the loader, waiting briefly for a pending client setup. call() and
 * fallback() choose between the superclass path, when the loader is initialized, and this direct
 * fetch. Each write to the message happens inside synchronized(builder), after ensureOwnCopy().
 */
package app.core2;

import app.text.StringDecoder;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class AdIdInfoTask extends ReflectiveSettingTask {

    public AdIdInfoTask(RemoteDexLoader settings, AdInfoBuilder superprops, int type) {
        super(settings, StringDecoder.decode("", ""), StringDecoder.decode("", ""), superprops, type, 24);
    }

    @Override
    public final void collect() throws IllegalAccessException, InvocationTargetException {
        // The reflected method is static, so it is invoked with a null receiver and the loader
        // context. Its result is cast to String, so any other return type throws
        // ClassCastException.
        if (!this.loader.playServicesAvailable) {
            synchronized (builder) {
                builder.ensureOwnCopy();
                AdInfo.setAdvertisingId((AdInfo) builder.message, (String) method.invoke(null, new Object[]{loader.context}));
            }
            return;
        }
        fetchAdvertisingId();
    }

    public final void fallback() throws Exception {
        if (loader.initialized) {
            super.call();
        } else if (loader.playServicesAvailable) {
            fetchAdvertisingId();
        }
    }

    public final void fetchAdvertisingId() {
        RemoteDexLoader remote = this.loader;
        AdvertisingIdClient aicInfo = null;
        if (remote.adIdEnabled) {
            // The wait happens only when no client exists yet. On success the future is cleared,
            // so later calls skip the wait. On a timeout it is cancelled. Interrupt or execution
            // failures are swallowed, and the client read below may still be null.
            if (remote.adIdClient == null) {
                // Give a pending client setup a short time to finish
                Future future = remote.adIdClientFuture;
                if (future != null) {
                    try {
                        future.get(2000L, TimeUnit.MILLISECONDS);
                        remote.adIdClientFuture = null;
                    } catch (InterruptedException | ExecutionException ignored) {
                    } catch (TimeoutException e) {
                        remote.adIdClientFuture.cancel(true);
                    }
                }
            }
            aicInfo = remote.adIdClient;
        }
        // The client is null when ad ids are disabled or setup has not finished, and the message
        // is then left untouched.
        if (aicInfo == null) {
            return;
        }
        try {
            AdvertisingIdClient.Info info = aicInfo.getInfo();
            String id = info.getId();
            char[] chars = HexTable.HEX_DIGITS;

            // Re-encode a matching id from its 16 raw UUID bytes
            if (id != null && id.matches(StringDecoder.decode("", ""))) {
                UUID uuid = UUID.fromString(id);
                byte[] bytes = new byte[16];
                ByteBuffer.wrap(bytes)
                        .putLong(uuid.getMostSignificantBits())
                        .putLong(uuid.getLeastSignificantBits());
                id = Base64Util.encodeBase64(bytes, true);
            }

            if (id != null) {
                // The id, the limit-tracking flag and the completion mark are set under one lock
                // so they appear together.
                synchronized (builder) {
                    builder.ensureOwnCopy();
                    AdInfo.setAdvertisingId((AdInfo) builder.message, id);
                    boolean limitAdTrackingEnabled = info.isLimitAdTrackingEnabled();
                    builder.ensureOwnCopy();
                    AdInfo.setLimitAdTracking((AdInfo) builder.message, limitAdTrackingEnabled);
                    builder.ensureOwnCopy();
                    AdInfo.markComplete((AdInfo) builder.message);
                }
            }
        } catch (IOException ignored) {}
    }

    @Override
    public final Object call() throws Exception {
        if (this.loader.initialized) {
            super.call();
        } else if (this.loader.playServicesAvailable) {
            fetchAdvertisingId();
        }
        return null;
    }
}
