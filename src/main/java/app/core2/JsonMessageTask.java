/*
 * Sends a JSON message to a Config target and returns a future that completes when the owner's
 * message queue delivers a reply for a new random request id. The message carries the request id
 * and nests the payload inside it. If building or dispatching the message throws, the future fails
 * with that exception instead of the method throwing.
 */
package app.core2;

import java.util.Objects;
import java.util.UUID;

import org.json.JSONObject;

import app.strings.StringDecoder;

public final class JsonMessageTask implements ResponseParser2 {
    public final String eventName;
    public final JSONObject payload;
    public final AdLoader3 owner;

    public JsonMessageTask(AdLoader3 owner, String eventName, JSONObject payload) {
        super();
        this.owner = owner;
        this.eventName = eventName;
        this.payload = payload;
    }

    @Override
    public final ListenableFuture apply(Object source) {
        AdLoader3 owner = this.owner;
        String eventName = this.eventName;
        JSONObject payload = this.payload;
        Config callback = (Config) source;
        MessageQueue queue = owner.queue;
        // The owner must already have a queue; a null queue fails here with NullPointerException.
        Objects.requireNonNull(queue);
        Completer completer = new Completer();
        DeviceUtils deviceUtils = ads.webview.AdServices.instance.deviceUtils;
        String requestId = UUID.randomUUID().toString();
        // The completer is registered under the id before dispatch, so the handler is already in
        // place when the message goes out.
        queue.register(requestId, new FutureCallbackAdapter(completer));
        try {
            JSONObject message = new JSONObject();
            message.put(StringDecoder.decode("", ""), requestId);
            message.put(StringDecoder.decode("", ""), payload);
            callback.dispatchJson(eventName, message);
        } catch (Exception e) {
            completer.setException(e);
        }

        return completer;
    }
}
