// Stands in for the Pangle SDK's express ad view (com.bytedance.sdk.openadsdk.core.nativeexpress), not in the project:
// the ad web view that renders an express ad is a stand-in here, so the view renders nothing and answers the touch
// details of a click from the field it holds (none until a render sets them).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.json.JSONObject;

public class NativeExpressView extends FrameLayout {

    private JSONObject touchJson;

    public NativeExpressView(Context context) {
        super(context);
    }

    /** The touch details of the express view that was clicked; null for any other view. */
    public static JSONObject getTouchJson(View view) {
        if (view instanceof NativeExpressView) {
            return ((NativeExpressView) view).touchJson;
        }
        return null;
    }
}
