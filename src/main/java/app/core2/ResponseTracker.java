package app.core2;

import java.util.regex.Pattern;

/** Keeps the status and timing of the ad responses it is told of (AdListener records them when tracking is on). */
public final class ResponseTracker {
    /** A failure message that carries an HTTP status code: the three-digit code is its first group. */
    public static final Pattern CODE_PATTERN = Pattern.compile("\\D*(\\d{3})\\D*");

    public final ResponseStats stats = new ResponseStats();
}
