// Stand-in for the Google Mobile Ads mediation API's adapter that is told when its context changes. No network
// adapter is bundled, so nothing implements it here.
package app.mediation2;

import android.content.Context;

public interface ContextAwareAdapter {
    void onContextChanged(Context context);
}
