// Stands in for the Pangle SDK's layout-ready callback (com.bytedance.sdk.component.adexpress.dynamic.render), not in the project.
package com.bytedance.sdk.component.adexpress.dynamic.render;

import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode2;

public interface RenderCallback {

    void onLayoutReady(LayoutNode2 root);
}
