/*
 * A view-backed renderer that exposes its view and render type, starts with a listener, and takes
 * a success result.
 */
package com.bytedance.sdk.component.adexpress.render;

import android.view.View;

public interface ExpressRenderable {

    View getView();

    void onStart(RenderListener listener);

    int getRenderType();

    void onRenderSuccess(RenderResult result);
}
