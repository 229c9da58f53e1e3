package com.bytedance.sdk.component.adexpress.dynamic.layout;

import com.bytedance.sdk.component.adexpress.dynamic.listener.RenderCallback;
import com.bytedance.sdk.component.adexpress.render.ExpressContext;

/**
 * Gives a dynamic renderer the laid-out tree of its template.
 */
public interface TemplateSource {

    void setRenderCallback(RenderCallback callback);

    void load(ExpressContext context);
}
