package app.core2;

public class MimeUtil {
    // track type of a MIME type's top-level part: 1 audio, 2 video, 3 text, 4 image, -1 unknown
    public static int toTrackType(String mimeType) {
        if (mimeType == null) {
            return -1;
        }
        int slash = mimeType.indexOf('/');
        switch (slash == -1 ? "" : mimeType.substring(0, slash)) {
            case "audio":
                return 1;
            case "video":
                return 2;
            case "text":
                return 3;
            case "image":
                return 4;
            default:
                return -1;
        }
    }
}
