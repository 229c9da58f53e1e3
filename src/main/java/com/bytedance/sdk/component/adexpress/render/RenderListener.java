/*
 * Told of a finished render: either the view and result, or an error code.
 */
package com.bytedance.sdk.component.adexpress.render;

import android.view.View;

public interface RenderListener {

    void onRenderSuccess(View view, RenderResult result);

    void onRenderFail(int code);
}
