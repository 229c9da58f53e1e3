package app.core2;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset the media byte readers decode strings with. */
public final class CharsetConstants {
    public static final Charset STRING_CHARSET = StandardCharsets.UTF_8;

    private CharsetConstants() {
    }
}
