// Stands in for the Pangle SDK's touch listener of dynamic-layout ads (com.bytedance.sdk.component.adexpress.dynamic.touch), not in the project.
package com.bytedance.sdk.component.adexpress.dynamic.touch;

import android.view.View;

import com.bytedance.sdk.component.adexpress.render.ExpressClickListener;

public interface ExpressTouchListener {

    void setExpressClickListener(ExpressClickListener listener);

    void setClickListener(View view);

    void setEndView(View view);
}
