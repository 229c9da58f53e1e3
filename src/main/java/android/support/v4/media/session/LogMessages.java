package android.support.v4.media.session;

import com.applovin.impl.sdk.Logger2;

/** An outlined logging step. A pair of string arguments is a hidden string, kept as its parts joined. */
public final class LogMessages {
    private LogMessages() {
    }

    /** Appends the hidden label and value to builder and writes the line to logger under tag. */
    public static void appendAndLog(String a, String b, StringBuilder builder, String value, Logger2 logger, String tag) {
        builder.append(a).append(b).append(value);
        logger.verbose(tag, builder.toString());
    }
}
