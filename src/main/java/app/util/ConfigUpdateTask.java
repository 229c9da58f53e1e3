/*
 * Re-checks one request against the shared signal manager. It takes context, tag, id and code from
 * the wrapped LongPressHandler and stores the verifyResponse result as the manager's ready flag
 * under its lock. When the manager is then ready, it may send a query ping and posts to the main
 * thread; otherwise it sends a plain ping.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import ads.webview.AdServices;
import app.core2.Logger2;
import strings.StringDecoder;

import java.util.Objects;

public final class ConfigUpdateTask implements Runnable {

    public final LongPressHandler task;

    @Override
    public final void run() {
        LongPressHandler infoRequest = task;
        Objects.requireNonNull(infoRequest);
        Versioned wrapper = AdServices.instance.signalManager;
        Context context = infoRequest.context;
        String name = infoRequest.tag;
        String id = infoRequest.id;
        String ping = infoRequest.code;
        // Read before the flag is overwritten, so the code ping fires only when readiness goes
        // from false to true and a code is present.
        boolean ready = wrapper.isReady();
        boolean verified = wrapper.verifyResponse(context, name, id);
        synchronized (wrapper.lock) {
            wrapper.ready = verified;
        }
        if (wrapper.isReady()) {
            if (!ready && !TextUtils.isEmpty(ping)) {
                wrapper.sendPingWithQuery(context, id, ping, name);
            }
            Logger2.debugChunked(StringDecoder.decode("", ""));
            wrapper.postOnMainThread(context, StringDecoder.decode("", ""), false, true);
        } else {
            wrapper.sendPing(context, name, id);
        }
    }

    public ConfigUpdateTask(LongPressHandler infoRequest) {
        task = infoRequest;
    }
}
