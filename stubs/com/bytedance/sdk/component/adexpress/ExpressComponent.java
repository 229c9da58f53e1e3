// Stands in for the Pangle SDK's express-render component (com.bytedance.sdk.component.adexpress), not in the project.
package com.bytedance.sdk.component.adexpress;

import android.view.View;

import com.bytedance.sdk.component.adexpress.render.RenderListener;

public interface ExpressComponent {

    void load(RenderListener listener);

    View getView();

    int getRenderType();
}
