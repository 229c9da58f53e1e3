// Stands in for the Pangle SDK's video play event (com.bytedance.sdk.openadsdk.tracking.event.payload), not in the
// project: what a play event reports (its type, the play position, how long was played, the video's duration, how
// far it is buffered), built up and handed to the video controller as the event it reports.
package com.bytedance.sdk.openadsdk.tracking.event.payload;

import com.bykv.vk.openvk.component.video.api.controller.IVideoController;

public class PlayEventPayload {

    public static class Builder implements IVideoController.VideoEventListener {

        private long playPosition;
        private long totalPlayDuration;
        private long duration;
        private int playEventType;
        private long bufferPosition;

        public Builder setPlayPosition(long playPosition) {
            this.playPosition = playPosition;
            return this;
        }

        public Builder setTotalPlayDuration(long totalPlayDuration) {
            this.totalPlayDuration = totalPlayDuration;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setPlayEventType(int playEventType) {
            this.playEventType = playEventType;
            return this;
        }

        public Builder setBufferPosition(long bufferPosition) {
            this.bufferPosition = bufferPosition;
            return this;
        }
    }
}
