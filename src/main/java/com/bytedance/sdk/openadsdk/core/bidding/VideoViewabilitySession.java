/*
 * Reports video playback for one ad session through the VideoAdEvents that the factory also stored
 * on the session timing. onPlayerStateChanged records skip settings and asks the base class to
 * move to STATE_PREPARED, which sends them with the loaded event. dispatchVideoEvent,
 * onVolumeChanged and the dispatch made by setMuted do nothing until the base session is started.
 * After that they check that the underlying session is started and publish either a fixed named
 * video event or event data through the timing.
 */
package com.bytedance.sdk.openadsdk.core.bidding;

import android.view.View;

import org.json.JSONObject;

import adsession.AdEvents2;
import adsession.AdSession2;
import check.Preconditions;
import internal.VolumeController;
import jsonutil.JsonUtils;
import media.VideoAdEvents;
import media.VideoEventOrigin;
import media.VideoPlayerState;
import media.VideoPosition;
import media.VideoProperties;
import text.StringDecoder;

public class VideoViewabilitySession extends ViewabilitySession {
    /**
     * Same instance the factory stored on the session timing; every video event for this session
     * goes through it.
     */
    private final VideoAdEvents videoEvents;

    /**
     * Last value passed to setMuted, read only by action 12 to pick a volume of 0 or 1;
     * onVolumeChanged does not change it.
     */
    private boolean muted;

    public VideoViewabilitySession(AdSession2 adSession, AdEvents2 adEvents, View attachedView, VideoAdEvents videoEvents) {
        super(adSession, adEvents, attachedView);
        this.videoEvents = videoEvents;
    }

    /**
     * Stores the skip settings in the inherited videoProperties, then requests STATE_PREPARED,
     * which publishes and clears them. That move only happens from STATE_UNKNOWN; in any other
     * state the properties stay set and nothing is sent. For example, (true, 5f) stores a
     * skippable video with offset 5, while (false, 5f) drops the offset.
     */
    @Override
    public void onPlayerStateChanged(boolean skippable, float skipOffset) {
        if (skippable) {
            VideoPosition videoPosition = VideoPosition.DEFAULT;
            Preconditions.checkNotNull(videoPosition, StringDecoder.decode("", ""));
            videoProperties = new VideoProperties(true, Float.valueOf(skipOffset), videoPosition);
        } else {
            VideoPosition videoPosition = VideoPosition.DEFAULT;
            Preconditions.checkNotNull(videoPosition, StringDecoder.decode("", ""));
            videoProperties = new VideoProperties(false, null, videoPosition);
        }

        changeState(STATE_PREPARED);
    }

    /**
     * Maps an action code to a video event, and nothing happens until the base session is started.
     * Codes 0 to 9 other than 3, plus 14, each publish one fixed named event, with 2 and 14
     * sharing a branch. Codes 10 and 11 set the player state, 12 reports the volume chosen by the
     * muted flag, and 13 reports a player-origin interaction. Any other code, including 3, is
     * ignored.
     */
    @Override
    public void dispatchVideoEvent(int action) {
        if (!isStarted()) {
            return;
        }
        switch (action) {
            case 0:
                Preconditions.checkStarted(videoEvents.session);
                videoEvents.session.timing.publishVideoEvent(StringDecoder.decode("", ""));
                break;
            case 1:
                Preconditions.checkStarted(videoEvents.session);
                videoEvents.session.timing.publishVideoEvent(StringDecoder.decode("", ""));
                break;
            case 2:
            case 14:
                Preconditions.checkStarted(videoEvents.session);
                videoEvents.session.timing.publishVideoEvent(StringDecoder.decode("", ""));
                break;
            case 4:
                Preconditions.checkStarted(videoEvents.session);
                videoEvents.session.timing.publishVideoEvent(StringDecoder.decode("", ""));
                break;
            case 5:
                Preconditions.checkStarted(videoEvents.session);
                videoEvents.session.timing.publishVideoEvent(StringDecoder.decode("", ""));
                break;
            case 6:
                Preconditions.checkStarted(videoEvents.session);
                videoEvents.session.timing.publishVideoEvent(StringDecoder.decode("", ""));
                break;
            case 7:
                Preconditions.checkStarted(videoEvents.session);
                videoEvents.session.timing.publishVideoEvent(StringDecoder.decode("", ""));
                break;
            case 8:
                Preconditions.checkStarted(videoEvents.session);
                videoEvents.session.timing.publishVideoEvent(StringDecoder.decode("", ""));
                break;
            case 9:
                Preconditions.checkStarted(videoEvents.session);
                videoEvents.session.timing.publishVideoEvent(StringDecoder.decode("", ""));
                break;
            case 10:
                videoEvents.setPlayerState(VideoPlayerState.PLAYING);
                break;
            case 11:
                videoEvents.setPlayerState(VideoPlayerState.PAUSED);
                break;
            case 12: {
                // Volume here is binary: muted gives 0 and unmuted gives 1, and it is sent
                // together with the current value held by VolumeController.
                float volume = muted ? 0f : 1f;
                videoEvents.setVolume(volume);
                Preconditions.checkStarted(videoEvents.session);
                JSONObject data = new JSONObject();
                JsonUtils.put(data, StringDecoder.decode("", ""), volume);
                JsonUtils.put(data, StringDecoder.decode("", ""), VolumeController.getInstance().volume);
                videoEvents.session.timing.setVideoAdEventData(StringDecoder.decode("", ""), data);
                break;
            }
            case 13: {
                // This action always reports the player as the origin of the interaction.
                VideoEventOrigin origin = VideoEventOrigin.PLAYER;
                Preconditions.checkNotNull(origin, StringDecoder.decode("", ""));
                Preconditions.checkStarted(videoEvents.session);
                JSONObject data = new JSONObject();
                JsonUtils.put(data, StringDecoder.decode("", ""), origin);
                videoEvents.session.timing.setVideoAdEventData(StringDecoder.decode("", ""), data);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Reports a volume change once the session is started; calls before that are dropped without
     * any check. The media volume is 0 when muted and 1 otherwise, whatever the volume argument
     * is, and a volume of zero or less throws IllegalArgumentException even when muted. For
     * example, (0.5, true) sends 0.5, media volume 0 and the device volume, while (0, false)
     * throws.
     */
    @Override
    public void onVolumeChanged(float volume, boolean muted) {
        if (!isStarted()) {
            return;
        }
        float mediaPlayerVolume = (muted) ? 0 : 1;
        if (volume <= 0.0F) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        videoEvents.setVolume(mediaPlayerVolume);
        Preconditions.checkStarted(videoEvents.session);
        JSONObject data = new JSONObject();
        JsonUtils.put(data, StringDecoder.decode("", ""), volume);
        JsonUtils.put(data, StringDecoder.decode("", ""), mediaPlayerVolume);
        JsonUtils.put(data, StringDecoder.decode("", ""), VolumeController.getInstance().volume);
        videoEvents.session.timing.setVideoAdEventData(StringDecoder.decode("", ""), data);
    }

    /**
     * The flag is kept even before start, though the action 12 dispatch is dropped until then; the
     * next action 12 after start uses it.
     */
    @Override
    public void setMuted(boolean muted) {
        this.muted = muted;
        dispatchVideoEvent(12);
    }
}
