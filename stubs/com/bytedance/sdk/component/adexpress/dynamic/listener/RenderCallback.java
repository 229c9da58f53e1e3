// Stands in for the Pangle SDK's layout-loaded callback (com.bytedance.sdk.component.adexpress.dynamic.listener), not in the project.
package com.bytedance.sdk.component.adexpress.dynamic.listener;

import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;

public interface RenderCallback {

    void onLoaded(LayoutNode root);
}
