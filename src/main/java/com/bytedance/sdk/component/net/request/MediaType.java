/*
 * A content type kept as a trimmed string.
 */
package com.bytedance.sdk.component.net.request;

public class MediaType {

    private final String mediaType;

    private MediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public static MediaType parse(String mediaType) {
        // A null input gives null, and any other string is trimmed but not validated: " text/plain
        // " becomes "text/plain".
        return mediaType == null ? null : new MediaType(mediaType.trim());
    }

    @Override
    public String toString() {
        return mediaType;
    }
}
