// Stands in for the ad script engine's reply router (it hands each reply of the engine to the listener registered
// under the call's id). The ad script engine is absent, so no reply ever comes: each listener is answered at once
// with no answer (onString(null)), its caller's own failure path.
package app.core2;

public final class ScriptReplyHolder {
    public final void register(String id, JsonMessageListener listener) {
        listener.onString(null);
    }
}
