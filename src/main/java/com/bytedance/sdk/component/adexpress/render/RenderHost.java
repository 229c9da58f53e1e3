/*
 * Receives a render result to show, and view events with a numeric kind and details.
 */
package com.bytedance.sdk.component.adexpress.render;

import android.view.View;

import com.bytedance.sdk.component.adexpress.EventInfo;

public interface RenderHost {

    void render(RenderResult result);

    void dispatchEvent(View view, int event, EventInfo eventInfo);
}
