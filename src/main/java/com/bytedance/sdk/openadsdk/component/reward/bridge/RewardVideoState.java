package com.bytedance.sdk.openadsdk.component.reward.bridge;

/**
 * The reward page's video as it stands: the file it plays, where it was, how long the page has shown and whether the
 * reward was reached; saved and restored with the page (RewardIntentHelper).
 */
public class RewardVideoState {

    private String videoPath;
    private long playPosition;
    private int showTime;
    private boolean rewardReached;

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public long getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(long playPosition) {
        this.playPosition = playPosition;
    }

    public int getShowTime() {
        return showTime;
    }

    public void setRewardReached(boolean rewardReached) {
        this.rewardReached = rewardReached;
    }
}
