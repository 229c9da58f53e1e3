package app.core2;

import android.content.Context;
import android.media.metrics.PlaybackSession;

/** A media metrics playback session, with the context it was made for. */
public class PlaybackSessionWrapper {
    public final Context context;
    public final PlaybackSession session;

    public PlaybackSessionWrapper(Context context, PlaybackSession session) {
        this.context = context.getApplicationContext();
        this.session = session;
    }
}
