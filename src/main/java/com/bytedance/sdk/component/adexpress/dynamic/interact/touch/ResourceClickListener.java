/*
 * Turns touches into ClickCallback.onClick calls for a child view that the constructor looks up by
 * resource id inside the given container, once a posted Runnable runs. ACTION_DOWN records the
 * child's screen rectangle, the press point and the time. ACTION_UP then fires either for a short
 * tap or for a rightward swipe whose converted horizontal distance exceeds slop.
 */
package com.bytedance.sdk.component.adexpress.dynamic.interact.touch;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.ContextHolder;
import com.bytedance.sdk.component.adexpress.dynamic.interact.ClickCallback;
import com.bytedance.sdk.component.adexpress.utils.DisplayUtils;
import com.bytedance.sdk.component.utils.ResourceUtils;

import java.lang.ref.SoftReference;

public class ResourceClickListener implements View.OnTouchListener {
    private static int defaultSlop = 10;
    private final int clickTimeoutMs = 200; // ms
    private final int clickSlopPx = 3;      // px
    private float downX;
    private float downY;
    /**
     * slop is only the swipe threshold, compared with a pxToDp result; the tap test below uses
     * defaultSlop in raw pixels.
     */
    private int slop = defaultSlop;
    private RectF viewRect = new RectF();
    private long downTime = 0;
    private ClickCallback callback;
    private SoftReference<View> viewRef = new SoftReference<>(null);

    public ResourceClickListener(ClickCallback callback, int slop, final ViewGroup view) {
        this.callback = callback;
        if (slop > 0)
            this.slop = slop;
        if (view != null) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    // If no child has that id, c is null and computeViewRect yields an empty
                    // rectangle, so every gesture is left unconsumed.
                    View c = view.findViewById(ResourceUtils.getId(view.getContext(), StringTable.StringDecoder.decode("","")));
                    viewRef = new SoftReference<>(c);
                }
            });
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int type = event.getAction();
        switch (type) {
            case MotionEvent.ACTION_DOWN:
                // 记录按下点 & 起始时间
                viewRect = computeViewRect(viewRef.get());
                downY = event.getRawY();
                downX = event.getRawX();
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                // 如果 DOWN 时就在容器内，则继续判断点击
                if (viewRect == null || viewRect.contains(downX, downY)) {
                    float curX = event.getRawX();
                    float curY = event.getRawY();
                    float disX = Math.abs(curX - downX);
                    float disY = Math.abs(curY - downY);
                    // pxDisY is computed from the horizontal distance curX - downX, converted
                    // through DisplayUtils.pxToDp with the global context.
                    int pxDisY = DisplayUtils.pxToDp(ContextHolder.getContext(), Math.abs(curX - downX));
                    // A release within 10 px of the press on either axis takes the tap path: it
                    // fires within 200 ms, or at any duration when both axes moved under 3 px.
                    if (disX < defaultSlop || disY < defaultSlop) {
                        long deltaT = System.currentTimeMillis() - downTime; // ms
                        if (deltaT < clickTimeoutMs || (disX < clickSlopPx && disY < clickSlopPx)) {
                            if (callback != null) callback.onClick();
                        }
                    } else {
                        // 向右滑动超过阈值时触发
                        if (curX > downX && pxDisY > slop) {
                            if (callback != null) callback.onClick();
                        }
                    }
                } else {
                    return false;
                }
                break;
            default:
                // MOVE 等其它事件不做处理
                break;
        }
        return true;
    }

    private RectF computeViewRect(View target) {
        if (target == null) return new RectF();

        int[] loc = new int[2];
        target.getLocationOnScreen(loc);
        return new RectF(
                loc[0],
                loc[1],
                loc[0] + target.getWidth(),
                loc[1] + target.getHeight()
        );
    }
}
