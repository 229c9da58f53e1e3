// Stands in for the Pangle SDK's dynamic-layout image widget (com.bytedance.sdk.component.adexpress.dynamic.dynamicview), not in the project.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

public class DynamicImageView extends DynamicBaseWidgetImp {

    public DynamicImageView(Context context) {
        super(context);
    }
}
