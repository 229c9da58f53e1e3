/*
 * Forwards each view-visibility change to the wrapped sink as a one-entry event map.
 */
package app.core2;

import java.util.HashMap;

import text.StringDecoder;

public final class PlaybackStateListener2 implements ViewStateListener {
    public final Config sink;

    @Override
    public final void onViewState(ViewState viewState) {
        AdEventListener2 listener = this.sink;
        HashMap hashMap = new HashMap();
        // One of two strings is picked depending on whether the view is visible.
        String state = !viewState.visible ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
        hashMap.put(StringDecoder.decode("", ""), state);
        // A new map is built for every callback, so maps sent earlier are never changed here
        // afterwards.
        listener.onEventMap(StringDecoder.decode("", ""), hashMap);
    }

    public PlaybackStateListener2(Config sink) {
        this.sink = sink;
    }
}
