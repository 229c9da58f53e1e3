/*
 * Reports a single visibility result. The first visibility change stores the flag in a shared
 * values map under a looked-up key, then forwards the map as an event through the editor. When the
 * result is visible and required, it triggers a click first.
 */
package app.core2;

import java.util.Map;

import ad.overlay.ResultListener;

public final class BooleanCallback implements ResultListener {

    public final Map values;

    public final Map keys;

    public final app.remote2.AdClickListener editor;

    public boolean done;

    public final boolean isRequired;

    public BooleanCallback(boolean isRequired, app.remote2.AdClickListener editor, Map values, Map keys) {
        this.isRequired = isRequired;
        this.editor = editor;
        this.values = values;
        this.keys = keys;
        this.done = false;
    }

    @Override
    public void onResult(int result) {

    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Once done is set, later calls are ignored, so the event is sent at most once per
        // callback.
        if (!this.done) {
            if (visible && this.isRequired) {
                this.editor.onAdClicked();
            }

            this.done = true;
            this.values.put((String) this.keys.get(StringTable.MessageBuilder.decode("", "")), visible);
            ((AdEventListener2) this.editor).onEventMap(StringTable.MessageBuilder.decode("", ""), this.values);
        }
    }

}
