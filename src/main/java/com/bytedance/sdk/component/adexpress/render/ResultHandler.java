/*
 * Gets the rendered component with its result on success, or a failure code.
 */
package com.bytedance.sdk.component.adexpress.render;

import com.bytedance.sdk.component.adexpress.ExpressComponent;

public interface ResultHandler {

    void onRenderSuccess(ExpressComponent component, RenderResult result);

    void onRenderFail(int code);
}
