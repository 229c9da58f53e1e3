/*
 * Writes diagnostic log lines. logAppInfo logs either a fixed message or one that wraps a hash of
 * a secure setting from DeviceUtils. logError logs the code and the throwable, then forwards the
 * error to the ad services runtime unless the code is 3.
 */
package app.core2;

import android.content.Context;

import ads.webview.AdServices;
import stringtable.MessageBuilder;
import app.util.DebugLog;

public final class AppLogger {
    public static void logAppInfo(Context context, boolean useShortMessage) {
        if (useShortMessage) {
            Logger2.infoChunked(MessageBuilder.decode("", ""));
        } else {
            String description = DeviceUtils.secureSettingHash(context);
            String prefix = MessageBuilder.decode("", "");
            String suffix = MessageBuilder.decode("", "");
            Logger2.infoChunked(prefix + description + suffix);
        }
    }

    public static void logError(int code, Throwable error, String message) {
        Logger2.infoChunked(MessageBuilder.decode("", "") + code);
        DebugLog.logWithThrowable(message, error);
        // Code 3 stops after local logging, so that error never reaches reportError.
        if (code == 3) {
            return;
        }
        AdServices.INSTANCE.runtime.reportError(error, message);
    }
}
