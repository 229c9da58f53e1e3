package com.bytedance.sdk.component.adexpress.dynamic.layout;

import com.bytedance.sdk.component.adexpress.dynamic.render.RenderCallback;
import com.bytedance.sdk.component.adexpress.render.ExpressContext;

/**
 * Loads a template and builds its layout tree.
 */
public interface ConsentSettings {

    void setCallback(RenderCallback callback);

    void load(ExpressContext context);
}
