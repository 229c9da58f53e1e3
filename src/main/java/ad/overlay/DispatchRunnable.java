/*
 * Runs one of two deferred jobs chosen by kind, carrying its three arguments as untyped objects so
 * one Runnable class serves both callers. Kind 0 delivers a named event and its payload map to an
 * AdRequestManager's current config listener. Any other kind reports media event 1017 through the
 * player's analytics collector. Callers must pass arguments of the types that branch expects,
 * because each one is cast without a check.
 */
package ad.overlay;

import app.core2.AdEventListener2;
import app.core2.CacheKey2;
import app.core2.HandlerHolder;
import app.core2.MediaEventReporter;
import app.core2.MediaFormat2;
import app.core2.MediaUtil;
import app.core2.Owner2;
import app.core2.PlayerStateHolder;
import app.core2.VideoSurfaceListener;

import backend.transport.DelegatingCallback;

import java.util.Map;
import java.util.Objects;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AdRequestManager manager = (AdRequestManager) this.first;
                String event = (String) this.second;
                Map data = (Map) this.third;
                // Read when the job runs, not when it is queued, so the event goes to whichever
                // config is current and is dropped if there is none.
                AdEventListener2 webView = manager.webView;
                if (webView != null) {
                    webView.onEventMap(event, data);
                }
                break;
            default:
                HandlerHolder handlerHolder = (HandlerHolder) this.first;
                MediaFormat2 format = (MediaFormat2) this.second;
                CacheKey2 cacheKey = (CacheKey2) this.third;
                Objects.requireNonNull(handlerHolder);
                int id = MediaUtil.index;
                VideoSurfaceListener surfaceListener = (VideoSurfaceListener) handlerHolder.callback;
                PlayerStateHolder player = surfaceListener.player;
                int i = PlayerStateHolder.stateIndex;
                Objects.requireNonNull(player);
                MediaEventReporter reporter = (MediaEventReporter) surfaceListener.player.analyticsCollector;
                Owner2 owner2 = reporter.eventForSecondary();
                // The callback wraps the same owner together with the format and cache key, so the
                // event is tied to the secondary event source.
                reporter.sendEvent(owner2, 1017, new DelegatingCallback(owner2, format, cacheKey));
                break;
        }
    }
}
