// Stands in for the Pangle SDK's dynamic-layout widget (com.bytedance.sdk.component.adexpress.dynamic.dynamicview), not in the project.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

public class DynamicBaseWidgetImp extends DynamicBaseWidget {

    public DynamicBaseWidgetImp(Context context) {
        super(context);
    }
}
