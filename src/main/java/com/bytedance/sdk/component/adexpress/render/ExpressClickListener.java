/*
 * Receives a click on a view with its numeric kind and details.
 */
package com.bytedance.sdk.component.adexpress.render;

import android.view.View;

import com.bytedance.sdk.component.adexpress.ClickInfo;

public interface ExpressClickListener {

    void onClick(View view, int clickType, ClickInfo clickInfo);
}
