/*
 * Routes a parameter map to the target according to the type fixed at construction. Type 0 turns a
 * JSON parameter into a Bundle and hands it, with a tag, to a BundleEventListener. Every other
 * type reads an action parameter and calls onCallback, onClose or onPause on LifecycleCallbacks,
 * ignoring any other action. The target is cast inside each branch, so it must implement the
 * interface its type expects.
 */
package app.core2;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.StringDecoder;
import app.util.JsonConverter;

public final class MessageRouter implements MessageHandler {
    public final int type;
    public final Object target;

    @Override
    public final void handle(Object source, Map params) {
        switch (this.type) {
            default: {
                // The default label comes first but only catches types other than 0.
                String action = (String) params.get(StringDecoder.decode("", ""));
                if (StringDecoder.decode("", "").equals(action)) {
                    JsonParcelable amount = null;
                    // A missing or non-numeric count is logged and onCallback still runs with
                    // null; an empty label also gives null.
                    try {
                        int count = Integer.parseInt((String) params.get(StringDecoder.decode("", "")));
                        String label = (String) params.get(StringDecoder.decode("", ""));
                        if (!TextUtils.isEmpty(label)) {
                            amount = new JsonParcelable(label, count);
                        }
                    } catch (NumberFormatException e) {
                        Logger2.warnWithThrowable(StringDecoder.decode("", ""), e);
                    }

                    ((LifecycleCallbacks) this.target).onCallback(amount);
                    return;
                }

                if (StringDecoder.decode("", "").equals(action)) {
                    ((LifecycleCallbacks) this.target).onClose();
                    return;
                }

                if (StringDecoder.decode("", "").equals(action)) {
                    ((LifecycleCallbacks) this.target).onPause();
                    return;
                }
                break;
            }
            case 0: {
                // A null target makes type 0 do nothing.
                if (this.target != null) {
                    String tag = (String) params.get(StringDecoder.decode("", ""));
                    // A missing tag is logged and replaced by an empty string, so the event can
                    // still be sent.
                    if (tag == null) {
                        Logger2.infoChunked(StringDecoder.decode("", ""));
                        tag = "";
                    }

                    Bundle bundle = null;
                    // A missing or malformed JSON parameter leaves the bundle null. That case is
                    // logged and ends the call without notifying the listener.
                    if (params.containsKey(StringDecoder.decode("", ""))) {
                        try {
                            bundle = JsonConverter.jsonToBundle(new JSONObject((String) params.get(StringDecoder.decode("", ""))));
                        } catch (JSONException e) {
                            Logger2.errorWithThrowable(StringDecoder.decode("", ""), e);
                        }
                    }

                    if (bundle == null) {
                        Logger2.errorChunked(StringDecoder.decode("", ""));
                        return;
                    }

                    ((BundleEventListener) this.target).onBundleEvent(tag, bundle);
                }

                return;
            }
        }
    }

    public MessageRouter(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
