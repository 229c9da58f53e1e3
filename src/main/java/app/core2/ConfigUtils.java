/*
 * Validates a LoggerConfig, then copies its context, app id, base URL and extra parameters into a
 * UrlLogger. It then starts the logger on a background executor and registers three codecs on it.
 * Tracking is switched on from a resolved constant flag, and only then is a log file placed in
 * external storage. The singleton also serves as an Accepter that pauses a video listener.
 */
package app.core2;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.ParametersAreNonnullByDefault;

import app.ads2.SynchronizedListenerHolder;
import app.strings.StringTable;

@Deprecated
@ParametersAreNonnullByDefault
public final class ConfigUtils implements Accepter {
    public static final ConfigUtils INSTANCE = new ConfigUtils();
    /**
     * Throws IllegalArgumentException when the context is null or the app id is null or empty.
     * Both checks run before any logger field is written, so a rejected config leaves the logger
     * unchanged.
     */
    public static final void configure(final UrlLogger logger, final LoggerConfig config) {
        if (config.context == null) {
            throw new IllegalArgumentException(StringTable.decode("", ""));
        }
        if (TextUtils.isEmpty(config.appId)) {
            throw new IllegalArgumentException(StringTable.decode("", ""));
        }
        logger.context = config.context;
        logger.appId = config.appId;
        logger.baseUrl = config.baseUrl;
        (logger.enabled = new AtomicBoolean(false)).set((Boolean) Constants2.TRACKING_FLAG.resolve());
        if (logger.enabled.get()) {
            File sdCardDirectory = Environment.getExternalStorageDirectory();
            // Without external storage no log file is set, and logFile keeps whatever value it had
            // before.
            if (sdCardDirectory != null) {
                logger.logFile = new File(sdCardDirectory, StringTable.decode("", ""));
            }
        }
        for (Map.Entry param : (Set<Map.Entry>) config.params.entrySet()) {
            logger.pending.put((String) param.getKey(), (String) param.getValue());
        }
        // StartTask runs asynchronously, so configure returns without waiting for it.
        BackgroundExecutors.primary.execute(new StartTask(logger,1));
        logger.mergers.put(StringTable.decode("", ""), StringCodec.BASE64_CODEC);
        logger.mergers.put(StringTable.decode("", ""), StringCodec.BASE64_CODEC);
        logger.mergers.put(StringTable.decode("", ""), (StringCodec.HEX_CODEC));
    }
    /**
     * The item must be a VideoListener, or the cast throws ClassCastException.
     */
    @Override
    public void accept(Object item) {
        ((SynchronizedListenerHolder.VideoListener) item).onVideoPause();
    }
}
