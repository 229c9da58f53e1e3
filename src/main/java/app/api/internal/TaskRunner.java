/*
 * Dispatches on taskId to one of several unrelated actions on its payload, which each case casts
 * to the type it expects, so a taskId has to be paired with a matching payload type. The cases
 * report a sign-in failure, flush a Flusher, hide and release a bridge view, attach logging to a
 * stream decoder, flush relayed ad events, and count down a gate.
 */
package app.api.internal;

import app.core2.AdEventRelay2;
import app.core2.BridgeHost;
import app.core2.BridgeView;
import ads.CountdownGate;
import ads.Flusher;
import app.core2.JsMessageSender;
import app.core2.NonnullDefault;
import app.core2.StreamWriter;
import ads.WriterHolder;

import app.util.WebUtils;

public final class TaskRunner implements Runnable {
    public final int taskId;
    public final Object payload;

    public TaskRunner(Object obj, int i) {
        this.taskId = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                // Reports a failure with status code 4 to the sign-in client's listener.
                ConnectionListener connectionListener = ((SignInClient) this.payload).listener;
                ((DynamiteLoader) connectionListener).reportFailure(new app.common.ApiStatus(4, null, null));
                return;
            case 1:
                Flusher.flush((Flusher) this.payload);
                return;
            case 2:
                BridgeHost bridgeHost = (BridgeHost) this.payload;
                NonnullDefault nonnullDefault = bridgeHost.bridge;
                if (nonnullDefault != null) {
                    // Hiding and marking the host hidden happen once, but release runs whether or
                    // not the host was already hidden.
                    if (!bridgeHost.hidden) {
                        BridgeView bridgeView = (BridgeView) nonnullDefault;
                        // 4 is View.INVISIBLE, so the view keeps its layout space.
                        bridgeView.view.setVisibility(4);
                        WebUtils.mainThreadHandler.post(new app.core2.TaskRunner(bridgeView, 2));
                        ((BridgeHost) this.payload).hidden = true;
                    }
                    ((BridgeView) ((BridgeHost) this.payload).bridge).release();
                    return;
                }
                return;
            case 3:
                JsMessageSender.attachLogging(((StreamWriter) ((WriterHolder) this.payload).writer).newDecoder(), strings.StringDecoder.decode("", ""));
                return;
            case 4:
                ((AdEventRelay2) this.payload).flushPendingEvents();
                return;
            default:
                // Each run decrements the count under the gate's lock unless the gate was
                // released. Reaching exactly zero completes it, and going below zero records an
                // IllegalStateException as its failure instead. With count 1, one run completes
                // the gate and a second run records the failure.
                CountdownGate countdownGate = (CountdownGate) this.payload;
                synchronized (countdownGate.lock) {
                    if (!countdownGate.released) {
                        long j = countdownGate.count - 1;
                        countdownGate.count = j;
                        if (j <= 0) {
                            if (j < 0) {
                                IllegalStateException illegalStateException = new IllegalStateException();
                                // Taking the same monitor again is allowed, since Java monitors
                                // are reentrant.
                                synchronized (countdownGate.lock) {
                                    countdownGate.failure = illegalStateException;
                                }
                                return;
                            }
                            countdownGate.complete();
                            return;
                        }
                        return;
                    }
                    return;
                }
        }
    }
}
