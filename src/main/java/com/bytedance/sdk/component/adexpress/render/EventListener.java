/*
 * Receives clicks and other view events from a rendered ad, each with the view, a numeric kind and
 * a detail object.
 */
package com.bytedance.sdk.component.adexpress.render;

import android.view.View;

import com.bytedance.sdk.component.adexpress.ClickInfo;
import com.bytedance.sdk.component.adexpress.EventInfo;

public interface EventListener {

    void onClick(View view, int clickType, ClickInfo clickInfo);

    void onEvent(View view, int event, EventInfo eventInfo);
}
