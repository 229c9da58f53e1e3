/*
 * Logs through android.util.Log with a tag built once from the process uid, the pid and a
 * caller-supplied suffix. formatMessage applies String.format only when arguments are given and
 * combines the instance tag with the body. The loggability check and the Log tag use a fixed tag,
 * so the instance tag only appears in the message text. Each log method returns Log's result, or 0
 * when Log.isLoggable refuses the level (6 is ERROR, 4 is INFO).
 */
package app.core2;

import android.text.TextUtils;
import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

import app.remote2.ParcelHelper;
import app.strings.MessageBuilder;
import app.text.StringBuilderHelper;

public final class TaggedLogger2 {
    public final String tag;

    public TaggedLogger2(String suffix) {
        int myUid = android.os.Process.myUid();
        int myPid = android.os.Process.myPid();
        tag = (MessageBuilder.decode("", "") + myUid + MessageBuilder.decode("", "") + myPid + MessageBuilder.decode("", "")).concat(suffix);
    }

    public static String formatMessage(String tag, String message, final Object... params) {
        String body = message;
        // With no arguments the message is used as is, so a literal percent sign in it is never
        // parsed; Locale.US keeps numbers formatted the same on every device, for example ("%.1f",
        // 2.5) gives 2.5, never 2,5.
        if (params.length > 0) {
            try {
                body = String.format(Locale.US, message, params);
            } catch (IllegalFormatException e) {
                Log.e(MessageBuilder.decode("", ""), MessageBuilder.decode("", "").concat(message), e);
                String joinedParams = TextUtils.join(MessageBuilder.decode("", ""), params);
                body = StringBuilderHelper.build("", "", android.support.v4.media.session.c_2.c(message), joinedParams, "", "");
            }
        }

        return ParcelHelper.appendParts("", "", android.support.v4.media.session.c_2.c(tag), body);
    }

    public final int logError(String messageTemplate, Object... messageValues) {
        return Log.isLoggable(MessageBuilder.decode("", ""), 6) ? Log.e(MessageBuilder.decode("", ""), formatMessage(tag, messageTemplate, messageValues)) : 0;
    }

    public final int logErrorWithThrowable(Throwable error, String messageTemplate, Object... messageValues) {
        return Log.isLoggable(MessageBuilder.decode("", ""), 6) ? Log.e(MessageBuilder.decode("", ""), formatMessage(tag, messageTemplate, messageValues), error) : 0;
    }

    public final int logInfo(String messageTemplate, Object... messageValues) {
        return Log.isLoggable(MessageBuilder.decode("", ""), 4) ? Log.i(MessageBuilder.decode("", ""), formatMessage(tag, messageTemplate, messageValues)) : 0;
    }
}
