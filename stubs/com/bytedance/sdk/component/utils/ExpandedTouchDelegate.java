// Stands in for the Pangle SDK's touch delegate (com.bytedance.sdk.component.utils), not in the project: lets a small
// view take the touches of a larger area of its parent.
package com.bytedance.sdk.component.utils;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public class ExpandedTouchDelegate extends TouchDelegate {

    public ExpandedTouchDelegate(Rect bounds, View delegateView) {
        super(bounds, delegateView);
    }
}
