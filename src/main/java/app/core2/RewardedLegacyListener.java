package app.core2;

import app.mediation2.CustomAdapter;
import app.remote2.AdErrorParcel;

/**
 * The listener a legacy rewarded-video load runs on (AdMobMediationAdapter.loadRewardedAdInternal): it keeps the
 * adapter and the rewarded-video listener the adapter was initialized with. That listener (ParcelableData) answers
 * only the adapter's initialization, so the load's calls have no receiver here and are ignored.
 */
public final class RewardedLegacyListener extends ServiceStub {
    public final CustomAdapter adapter;
    public final ParcelableData rewardedListener;

    public RewardedLegacyListener(CustomAdapter adapter, ParcelableData rewardedListener) {
        this.adapter = adapter;
        this.rewardedListener = rewardedListener;
    }

    @Override
    public final void rewind() {
    }

    @Override
    public final void addListener(AdErrorParcel error) {
    }

    @Override
    public final void sendCustomAction(int code, String message) {
    }

    @Override
    public final void seekTo(int code) {
    }

    @Override
    public final void setSessionInfo(RemoteSessionInfo sessionInfo) {
    }

    @Override
    public final void putString(String key, String value) {
    }

    @Override
    public final void play() {
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void setPlaybackState(JsonParcelable state) {
    }

    @Override
    public final void sendCommand(Command command, String value) {
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final void skipToNext() {
    }

    @Override
    public final void skipToPrevious() {
    }

    @Override
    public final void fastForward() {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void setVolume(int value) {
    }

    @Override
    public final void stop() {
    }

    @Override
    public final void release() {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void setMediaId(String mediaId) {
    }

    @Override
    public final void removeListener(AdErrorParcel error) {
    }
}
