// Stands in for the Pangle SDK's click callback of dynamic-layout touch handlers (com.bytedance.sdk.component.adexpress.dynamic.interact), not in the project.
package com.bytedance.sdk.component.adexpress.dynamic.interact;

public interface ClickCallback {

    void onClick();
}
