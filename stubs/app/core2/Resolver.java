// Stand-in for the media player core's bandwidth-meter source (app.core2.Resolver), which the first commit doesn't hold.
// It keeps the context the player settings give it; the player stand-in measures no bandwidth, so it builds nothing.
package app.core2;

import android.content.Context;

public final class Resolver {
    public final Context context;

    public Resolver(Context context) {
        this.context = context;
    }
}
