// Stands in for the Pangle SDK's base of the dynamic-layout widgets (com.bytedance.sdk.component.adexpress.dynamic.dynamicview), not in the project.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;
import android.widget.FrameLayout;

public class DynamicBaseWidget extends FrameLayout {

    public DynamicBaseWidget(Context context) {
        super(context);
    }
}
