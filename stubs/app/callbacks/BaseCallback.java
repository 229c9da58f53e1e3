// Stand-in for app.callbacks.BaseCallback, the ad SDK's minified callback that a third-party mediation adapter reports
// a shown ad's events to (RemoteCallbackAdapter hands them on to the ad service's binder). No adapter in this build
// calls it; it declares the calls RemoteCallbackAdapter takes, which each ad format's callback shares.
package app.callbacks;

import app.ads2.ShowAdError;
import app.session.SessionInfo;

public interface BaseCallback {
    void stop();

    void play();

    void resume();

    void skipToNext();

    void onAdError(ShowAdError error);

    void onVideoComplete();

    void setSessionInfo(SessionInfo sessionInfo);

    void fastForward();

    void release();
}
