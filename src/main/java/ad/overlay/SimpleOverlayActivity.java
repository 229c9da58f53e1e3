/*
 * OverlayActivity variant that adds nothing and keeps all inherited behaviour.
 */
package ad.overlay;

import android.app.Activity;

public final class SimpleOverlayActivity extends OverlayActivity {

    public SimpleOverlayActivity(Activity activity) {
        super(activity);
    }
}
