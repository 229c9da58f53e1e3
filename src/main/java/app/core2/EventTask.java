package app.core2;

import app.strings.StringTable;

import java.util.Map;

/** Hands a video state event of a PlaybackState to the page of its web view. */
public class EventTask implements Runnable {
    public final PlaybackState state;
    public final Map params;

    public EventTask(PlaybackState state, Map params, int kind) {
        this.state = state;
        this.params = params;
    }

    @Override
    public final void run() {
        this.state.bridgeContainer.onEventMap(StringTable.decode("", ""), this.params);
    }
}
