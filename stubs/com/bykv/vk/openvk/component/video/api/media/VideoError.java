// Stands in for the Pangle video engine's player error (com.bykv.vk.openvk.component.video.api.media), not in the
// project: what a player tells its listener when it cannot play.
package com.bykv.vk.openvk.component.video.api.media;

public class VideoError {

    private final int code;
    private final int extra;
    private final String description;

    public VideoError(int code, int extra, String description) {
        this.code = code;
        this.extra = extra;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public int getExtra() {
        return extra;
    }

    public String getDescription() {
        return description;
    }
}
