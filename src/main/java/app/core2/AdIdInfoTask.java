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

    public AdIdInfoTask(SignalCollector settings, StringDecoderOptions superprops, int type) {
        super(settings, StringDecoder.decode("", ""), StringDecoder.decode("", ""), superprops, type, 24);
    }

    @Override
    public final void apply() throws IllegalAccessException, InvocationTargetException {
        if (!this.remote.playServicesAvailable) {
            synchronized (builder) {
                builder.setId((String) method.invoke(null, new Object[]{remote.context}));
            }
            return;
        }
        fetchAdvertisingId();
    }

    @Override
    public final void fallback() throws Exception {
        if (remote.initialized) {
            super.fallback();
        } else if (remote.playServicesAvailable) {
            fetchAdvertisingId();
        }
    }

    public final void fetchAdvertisingId() {
        SignalCollector remote = this.remote;
        AdvertisingIdClient aicInfo = null;
        if (remote.adIdEnabled) {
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
        if (aicInfo == null) {
            return;
        }
        try {
            AdvertisingIdClient.Info info = aicInfo.getInfo();
            String id = info.getId();
            char[] chars = CharTable.CHARS;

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
                synchronized (builder) {
                    builder.setId(id);
                    boolean limitAdTrackingEnabled = info.isLimitAdTrackingEnabled();
                    builder.ensureMutable();
                    SignalMessage.setLimitAdTracking((SignalMessage) builder.instance, limitAdTrackingEnabled);
                    builder.ensureMutable();
                    SignalMessage.markAdIdUpdated((SignalMessage) builder.instance);
                }
            }
        } catch (IOException ignored) {}
    }

    @Override
    public final Object call() throws Exception {
        if (this.remote.initialized) {
            super.fallback();
        } else if (this.remote.playServicesAvailable) {
            fetchAdvertisingId();
        }
        return null;
    }
}
