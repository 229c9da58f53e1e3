/*
 * Turns raw touch events on a container into ClickCallback.onClick calls. The constructor posts a
 * Runnable to the container, so the SoftReference is filled only once that Runnable runs; until
 * then, touches are not treated as clicks. ACTION_DOWN records the container's screen rectangle,
 * the press point and the time, and ACTION_UP compares the release against them to decide whether
 * to fire.
 */
package com.bytedance.sdk.component.adexpress.dynamic.interact.touch;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.dynamic.interact.ClickCallback;
import com.bytedance.sdk.component.utils.Logger2;

import java.lang.ref.SoftReference;

public class ClickDetectListener implements View.OnTouchListener {
    private static int defaultSlop = 10;
    private final int clickTimeoutMs = 200; // ms
    private final int clickSlopPx = 3;      // px
    private float downX;
    private float downY;
    /**
     * A non-positive constructor argument keeps defaultSlop, so passing 0 or -5 both leave 10.
     */
    private int slop = defaultSlop;
    private RectF viewRect = new RectF();
    private long downTime = 0;
    private ClickCallback callback;
    private SoftReference<ViewGroup> viewRef = new SoftReference<>(null);

    public ClickDetectListener(ClickCallback callback, int slop, final ViewGroup view) {
        this.callback = callback;
        if (slop > 0)
            this.slop = slop;
        if (view != null) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    viewRef = new SoftReference<>(view);
                }
            });
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int type = event.getAction();
        // getAction() is compared without masking, so multi-pointer actions that carry a pointer
        // index fall through to default.
        switch (type) {
            case MotionEvent.ACTION_DOWN:
                // 每次按下都重新计算视图在屏幕上的区域
                viewRect = computeViewRect(viewRef.get());
                // 记录按下点 & 起始时间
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
                    // Example with slop 10 and a press at (100,100): a release at (104,130) has
                    // disX 4, so it counts only within 200 ms or when both axes moved under 3 px;
                    // a release at (150,150) moved 10 or more on both axes and takes the else
                    // branch, firing at once.
                    if (disX < slop || disY < slop) {
                        long deltaT = System.currentTimeMillis() - downTime; // ms
                        Logger2.debug(StringTable.StringDecoder.decode("",""), StringTable.StringDecoder.decode("","") + deltaT + StringTable.StringDecoder.decode("","") + disX + StringTable.StringDecoder.decode("","") + disY);
                        if (deltaT < clickTimeoutMs || (disX < clickSlopPx && disY < clickSlopPx)) {
                            if (callback != null) callback.onClick();
                        }
                    } else {
                        if (callback != null) callback.onClick();
                    }
                } else {
                    // Returning false reports the gesture as not consumed when the press began
                    // outside the container.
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
