/*
 * Shared URL-related statics, created when the class loads: a parsed base Uri, two
 * case-insensitive regular expressions, four empty HashMaps and an AtomicBoolean that starts
 * false.
 */
package app.expr;

import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

public final class UrlConstants {
    public static final Uri BASE_URI = Uri.parse(StringTable.StringDecoder.decode("", ""));
    public static final String[] EMPTY_STRINGS = new String[0];
    public static final HashMap mapF;
    public static final HashMap mapG;
    public static final HashMap mapH;
    public static final HashMap mapI;
    /**
     * Flag value 2 is Pattern.CASE_INSENSITIVE.
     */
    public static final Pattern SCHEME_PATTERN = Pattern.compile(StringTable.StringDecoder.decode("", ""), 2);
    public static final Pattern URL_PATTERN = Pattern.compile(StringTable.StringDecoder.decode("", ""), 2);
    public static final AtomicBoolean initialized = new AtomicBoolean();
    /**
     * cache and lock are not assigned here and stay null until other code sets them.
     */
    public static HashMap cache;
    public static Object lock;

    static {
        Uri.parse(StringTable.StringDecoder.decode("", ""));
        mapF = new HashMap();
        mapG = new HashMap();
        mapH = new HashMap();
        mapI = new HashMap();
    }
}
