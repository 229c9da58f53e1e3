// Stands in for the Pangle SDK's touch listener of dynamic-layout ads (com.bytedance.sdk.component.adexpress.dynamic.touch), not in the project.
package com.bytedance.sdk.component.adexpress.dynamic.touch;

import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.component.adexpress.render.ExpressClickListener;
import com.bytedance.sdk.openadsdk.core.click.BaseClickListener;

public interface ExpressTouchListener {

    void setExpressClickListener(ExpressClickListener listener);

    void setClickListener(View view);

    void setEndView(View view);

    void onTouch(View view, float downX, float downY, float upX, float upY, SparseArray<BaseClickListener.TouchCallback> touchCallbacks, boolean valid);
}
