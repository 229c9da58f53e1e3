// Stand-in for the media player's video renderer (app.core2.VideoRenderer: it decodes video with a codec onto the
// output surface), which the first commit doesn't hold. It keeps what it is built with; the player core stand-in feeds
// it nothing.
package app.core2;

import android.content.Context;
import android.os.Handler;

public final class VideoRenderer implements Renderer {
    public final Context context;
    public final Handler eventHandler;
    public final Refreshable eventListener;

    public VideoRenderer(Context context, Handler eventHandler, Refreshable eventListener) {
        this.context = context;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }
}
