// Stands in for the ads SDK's outlined video-listener call that AdEventRelay2 makes through AtomicUpdater (a class of
// a package the first commit doesn't hold): tells the ad's video listener that the video has paused.
package video;

import android.os.RemoteException;

import app.core2.ResultConsumer;
import app.remote2.ActionCallback;

public final class VideoEvents implements ResultConsumer {
    public static final VideoEvents INSTANCE = new VideoEvents();

    @Override
    public final void onResult(Object listener) throws RemoteException {
        ((ActionCallback) listener).onPause();
    }
}
