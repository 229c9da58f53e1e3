// Stand-in for the media player's renderers-factory settings (app.core2.PlayerContext), which the first commit doesn't
// hold: the context the renderers are built with (see AdListener.createRenderers).
package app.core2;

import android.content.Context;

public final class PlayerContext {
    public final Context context;

    public PlayerContext(Context context) {
        this.context = context;
    }
}
