package app.core2;

import android.os.RemoteException;

import app.ads2.SynchronizedListenerHolder;
import app.remote2.AdErrorParcel;

import java.util.Objects;

public class AdEventDispatcher extends ServiceStub {
    public final ClickListenerSet adListener;
    public final ListenerSet2 clickHandler;
    public final ImpressionListenerSet impressionTracker;
    public final EventSet renderer;
    public final LoadControlSet pageTracker;
    public final ClockSource eventLogger;
    public final AnalyticsEventBroadcaster lifecycle;
    public final ObservableSet callbackQueue;
    public final LoadEventSet visibilityChecker;
    public final ScheduledTaskHandler messenger;

    public AdEventDispatcher(
            ClickListenerSet adListener,
            ListenerSet2 clickHandler,
            ImpressionListenerSet impressionTracker,
            EventSet renderer,
            LoadControlSet pageTracker,
            ClockSource eventLogger,
            AnalyticsEventBroadcaster lifecycle,
            ObservableSet callbackQueue,
            LoadEventSet visibilityChecker,
            ScheduledTaskHandler messenger) {
        this.adListener = adListener;
        this.clickHandler = clickHandler;
        this.impressionTracker = impressionTracker;
        this.renderer = renderer;
        this.pageTracker = pageTracker;
        this.eventLogger = eventLogger;
        this.lifecycle = lifecycle;
        this.callbackQueue = callbackQueue;
        this.visibilityChecker = visibilityChecker;
        this.messenger = messenger;
    }

    @Override
    public final void addListener(AdErrorParcel errorLike) {
    }

    @Override
    public final void rewind() {
        this.pageTracker.advance();
    }

    @Override
    public final void play() {
        this.lifecycle.onStatusChanged(4);
    }

    @Override
    public final void putString(String str, String str2) {
        this.eventLogger.record(str, str2);
    }

    @Override
    public final void removeListener(AdErrorParcel errorCarrier) {
        this.messenger.onResult(ErrorMapper.wrapWithCode(8, errorCarrier));
    }

    @Override
    public final void resume() {
        this.adListener.onAdClicked();
        this.clickHandler.notifyDestroy();
    }

    @Override
    public final void seekTo(int i) {
    }

    @Override
    public final void sendCustomAction(int i, String str) {
    }

    @Override
    public final void sendCommand(Command commandData, String str) {
    }

    @Override
    public void pause() throws RemoteException {

    }

    @Override
    public final void skipToNext() {
        this.renderer.addPrimary();
    }

    @Override
    public final void skipToPrevious() throws RemoteException {
        synchronized (this.callbackQueue) {
            if (!this.callbackQueue.flag) {
                this.callbackQueue.dispatchEvent(Signals.RELEASE);
                this.callbackQueue.flag = true;
            }

            this.callbackQueue.dispatchEvent(eventListener -> {
                Objects.requireNonNull(eventListener);
            });
        }
    }

    @Override
    public void setSessionInfo(RemoteSessionInfo sessionInfo) throws RemoteException {

    }

    @Override
    public void setPlaybackState(JsonParcelable playbackState) {

    }

    @Override
    public final void setMediaId(String str) {
        removeListener(new AdErrorParcel(0, str, StringTable.Decoder.decode("", ""), null, null));
    }

    @Override
    public final void reset() {
        this.callbackQueue.dispatchEvent(Resets.RESET);
    }

    @Override
    @Deprecated
    public final void setVolume(int UserAgentType) throws RemoteException {
        removeListener(new AdErrorParcel(UserAgentType, "", StringTable.Decoder.decode("", ""), null, null));
    }

    @Override
    public void prepare() {
        this.callbackQueue.dispatchEvent(eventListener -> {
            ((SynchronizedListenerHolder.VideoListener) eventListener).onVideoPlay();
        });
    }

    @Override
    public void release() {
        synchronized (this.callbackQueue) {
            this.callbackQueue.dispatchEvent(Signals.RELEASE);
            this.callbackQueue.flag = true;
        }
    }

    @Override
    public void fastForward() {
        this.impressionTracker.track();
        this.visibilityChecker.reset();
    }

    @Override
    public final void stop() {
        this.lifecycle.onFinished();
        this.visibilityChecker.dispatch(StoreQueries.INSTANCE);
    }
}
