/*
 * Turns a touch from the express-ad touch layer into a click callback. onTouch reads the touched
 * view's Integer tag as the click type and passes it, with the down and up coordinates, to
 * reportClick. reportClick gathers the end view's on-screen position and size plus an optional
 * string tag, builds a ClickInfo and hands it to the registered ExpressClickListener. Without a
 * listener no click is reported; without an end view the position and size stay at zero.
 */
package com.bytedance.sdk.openadsdk.core.click2;

import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.component.adexpress.ClickInfo;
import com.bytedance.sdk.component.adexpress.dynamic.touch.ExpressTouchListener;
import com.bytedance.sdk.component.adexpress.render.ExpressClickListener;
import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.openadsdk.core.click.BaseClickListener;
import com.bytedance.sdk.openadsdk.deviceinfo.DisplayUtils;

import java.lang.ref.WeakReference;

import stringtable.StringDecoder;

public class ClickEventTracker extends BaseClickListener implements ExpressTouchListener {

    /**
     * Receives every built ClickInfo; while it is null, reportClick does nothing at all.
     */
    private ExpressClickListener clickListener2;

    /**
     * Held weakly so this tracker does not keep the view alive after its screen is gone.
     */
    public WeakReference<View> clickListener;

    public WeakReference<View> endView;


    @Override
    public void setExpressClickListener(ExpressClickListener expressClickListener) {
        clickListener2 = expressClickListener;
    }

    @Override
    public void setClickListener(View view) {
        clickListener = new WeakReference<>(view);
    }

    @Override
    public void onTouch(View view, float realDownX, float realDownY, float realUpX, float realUpY, SparseArray<TouchCallback> touchCallbackSparseArray, boolean z) {
        // The view's tag must be an Integer: a null tag throws NullPointerException and any other
        // type throws ClassCastException before anything is reported.
        reportClick(view, ((Integer) view.getTag()).intValue(), realDownX, realDownY, realUpX, realUpY, touchCallbackSparseArray);
    }

    private void reportClick(View view, int i, final float realDownX, final float realDownY, final float realUpX, final float realUpY, SparseArray<TouchCallback> clickSparseArray) {
        if (clickListener2 != null) {
            int[] location = {0, 0};
            int[] size = {0, 0};
            // Position and size stay {0, 0} when no end view is set or when DisplayUtils returns
            // null for a query; a cleared weak reference passes null to DisplayUtils.
            if (endView != null) {
                int[] visibleLocation = DisplayUtils.getVisibleViewLocation(endView.get());
                if (visibleLocation != null) {
                    location = visibleLocation;
                }

                int[] viewSize = DisplayUtils.getViewSize(endView.get());
                if (viewSize != null) {
                    size = viewSize;
                }
            }


            // Any exception while resolving the resource id or reading the tag is swallowed,
            // leaving viewTag empty; a non-null tag becomes text through String.valueOf.
            String viewTag = "";
            try {
                if (view.getTag(ResourceUtils.getId(view.getContext(),
                        StringDecoder.decode("", ""))) != null) {
                    viewTag = String.valueOf(view.getTag(ResourceUtils.getId(view.getContext(),
                            StringDecoder.decode("", ""))));
                }
            } catch (Exception e) {
            }


            // x, y and extra are not declared here and come from BaseClickListener.
            ClickInfo.ClickInfoBuilder builder = new ClickInfo.ClickInfoBuilder()
                    .downX(realDownX)
                    .downY(realDownY)
                    .upX(realUpX)
                    .upY(realUpY)
                    .x(x)
                    .y(y)
                    .viewX(location[0])
                    .viewY(location[1])
                    .viewWidth(size[0])
                    .viewHeight(size[1])
                    .touchCallbacks(clickSparseArray)
                    .extra(extra)
                    .viewTag(viewTag);


            clickListener2.onClick(view, i, builder.build());
        }
    }


    @Override
    public void setEndView(View view) {
        this.endView = new WeakReference<>(view);
    }
}
