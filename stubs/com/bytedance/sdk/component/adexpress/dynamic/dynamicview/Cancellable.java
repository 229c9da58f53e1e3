// Stands in for the Pangle SDK's cancellable dynamic view part (com.bytedance.sdk.component.adexpress.dynamic.dynamicview), not in the project.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public interface Cancellable {

    void cancel();
}
