/*
 * Overlay variant whose onCreate immediately sets result code 4 and finishes the host activity, so
 * no overlay content is shown.
 */
package ad.overlay;

import android.app.Activity;
import android.os.Bundle;

import app.text.StringDecoder;

import app.util.DebugLog;

public final class CloseOverlayActivity extends OverlayActivity {

    public CloseOverlayActivity(Activity activity) {
        super(activity);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DebugLog.logChunked(StringDecoder.decode("", ""));
        this.resultCode = 4;
        this.activity.finish();
    }
}
