package app.core2;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset the proto runtime and the ad request code encode text with, under both names they read. */
public final class Charsets {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    public static final Charset UTF8 = UTF_8;

    private Charsets() {
    }
}
