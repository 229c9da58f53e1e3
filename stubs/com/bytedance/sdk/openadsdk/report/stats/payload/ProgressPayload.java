// Stands in for the Pangle SDK's video progress payload (com.bytedance.sdk.openadsdk.report.stats.payload), not in
// the project: the figures of a play the reward page hands the video event reporter.
package com.bytedance.sdk.openadsdk.report.stats.payload;

import com.bytedance.sdk.openadsdk.report.video.payload.PlaybackSession;

public class ProgressPayload {

    /** A play's figures as the page has them: reported as the play's whole time, where it ended and its event. */
    public static class Builder extends PlaybackSession.Stats {
        private long playedDuration;
        private long totalPlayTime;
        private long currentPosition;
        private int eventCode;
        private int extraCode;

        public Builder setPlayedDuration(long playedDuration) {
            this.playedDuration = playedDuration;
            return this;
        }

        public Builder setTotalPlayTime(long totalPlayTime) {
            this.totalPlayTime = totalPlayTime;
            return this;
        }

        public Builder setCurrentPosition(long currentPosition) {
            this.currentPosition = currentPosition;
            return this;
        }

        public Builder setEventCode(int eventCode) {
            this.eventCode = eventCode;
            return this;
        }

        public Builder setExtraCode(int extraCode) {
            this.extraCode = extraCode;
            return this;
        }

        /** Where this play started: where it ended, less what it played. */
        @Override
        public long getStartTime() {
            return Math.max(0, currentPosition - playedDuration);
        }

        @Override
        public long getEndTime() {
            return currentPosition;
        }

        @Override
        public long getDuration() {
            return totalPlayTime;
        }

        @Override
        public int getErrorCode() {
            return eventCode;
        }

        @Override
        public String getExtra() {
            return String.valueOf(extraCode);
        }
    }
}
