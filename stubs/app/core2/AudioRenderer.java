// Stand-in for the media player's audio renderer (app.core2.AudioRenderer: it decodes audio with a codec into its
// sink), which the first commit doesn't hold. It keeps what it is built with and its event notifier, and
// reports its sink's errors through it; the player core stand-in feeds it nothing and sets no wake-up listener.
package app.core2;

import android.content.Context;
import android.os.Handler;

public class AudioRenderer implements Renderer {
    public final Context context;
    public final Handler eventHandler;
    public final Marker4 eventListener;
    public final AudioOutput output;
    public final Notifier notifier;
    public PlayerRef playerRef;

    public AudioRenderer(Context context, Handler eventHandler, Marker4 eventListener, AudioOutput output) {
        this.context = context;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
        this.output = output;
        this.notifier = new Notifier(eventHandler, eventListener);
        output.reporter = new ErrorReporter(this);
    }
}
