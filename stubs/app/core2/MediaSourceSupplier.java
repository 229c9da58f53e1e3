// Stand-in for the media player core's media-source factory source, which the first commit doesn't hold (PlayerSettings
// names it DataSource, the name of the byte source). It keeps the context it is given; the player stand-in loads no
// media, so it builds nothing.
package app.core2;

import android.content.Context;

public final class MediaSourceSupplier {
    public final Context context;

    public MediaSourceSupplier(Context context) {
        this.context = context;
    }
}
