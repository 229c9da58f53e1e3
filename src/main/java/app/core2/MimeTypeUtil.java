package app.core2;

/** What a MIME type tells of its track: 1 audio, 2 video, 3 text, -1 anything else. */
public final class MimeTypeUtil {
    private MimeTypeUtil() {
    }

    public static int getTrackType(String mimeType) {
        if (mimeType == null) {
            return -1;
        }
        if (mimeType.startsWith("audio/")) {
            return 1;
        }
        if (mimeType.startsWith("video/")) {
            return 2;
        }
        return mimeType.startsWith("text/") ? 3 : -1;
    }

    public static boolean isAudio(String mimeType) {
        return getTrackType(mimeType) == 1;
    }

    public static boolean isVideo(String mimeType) {
        return getTrackType(mimeType) == 2;
    }
}
