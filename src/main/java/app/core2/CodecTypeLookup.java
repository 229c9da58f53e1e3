package app.core2;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads the audio object type from an MPEG-4 audio codecs string of RFC 6381 ("mp4a.OO[.A]"). */
public final class CodecTypeLookup {
    /** The mime types the app registers beyond the known ones: none. */
    public static final ArrayList emptyList = new ArrayList();
    public static final Pattern MP4A_CODECS = Pattern.compile("^mp4a\\.([a-zA-Z0-9]{2})(?:\\.([0-9]{1,2}))?$");

    /** The audio object type of codecs, or null when it is no such string. */
    public static TypeCodeMapper lookup(String codecs) {
        Matcher matcher = MP4A_CODECS.matcher(codecs);
        if (!matcher.matches()) {
            return null;
        }
        String audioObjectType = matcher.group(2);
        try {
            Integer.parseInt(matcher.group(1), 16);
            return new TypeCodeMapper(audioObjectType == null ? 0 : Integer.parseInt(audioObjectType));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
