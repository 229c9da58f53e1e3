// Stand-in for the guide library's Guide (first-use hints drawn over a screen): lays a dimmed overlay over the
// activity with a cut-out around the target view and the hint's components below it.
package guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Guide {
    private final GuideBuilder builder;
    private Overlay overlay;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    public void show(Activity activity) {
        if (overlay != null) {
            return;
        }
        overlay = new Overlay(activity, builder.config);
        int[] target = overlay.targetBounds();
        for (TipComponent component : builder.components) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = target[0];
            params.topMargin = target[3] + builder.config.paddingPx;
            overlay.addView(component.createView(activity), params);
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(overlay,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) {
            builder.listener.onShown();
        }
    }

    public void dismiss() {
        if (overlay == null) {
            return;
        }
        clear();
        if (builder.listener != null) {
            builder.listener.onDismiss();
        }
    }

    /** Takes the overlay off the screen without telling the listener. */
    public void clear() {
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
    }

    @SuppressLint("ViewConstructor")
    private final class Overlay extends FrameLayout {
        private final GuideBuilder.Configuration config;
        private final Paint dim = new Paint(Paint.ANTI_ALIAS_FLAG);

        Overlay(Context context, GuideBuilder.Configuration config) {
            super(context);
            this.config = config;
            dim.setColor(Color.argb(config.alpha, 0, 0, 0));
            setWillNotDraw(false);
        }

        /** The target's left, top, right and bottom in the window. */
        int[] targetBounds() {
            int[] at = new int[2];
            View target = config.target;
            if (target == null) {
                return new int[4];
            }
            target.getLocationInWindow(at);
            return new int[] {at[0], at[1], at[0] + target.getWidth(), at[1] + target.getHeight()};
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int[] t = targetBounds();
            int[] self = new int[2];
            getLocationInWindow(self);
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (config.target != null) {
                RectF hole = new RectF(t[0] - self[0] - config.paddingPx, t[1] - self[1] - config.paddingPx,
                        t[2] - self[0] + config.paddingPx, t[3] - self[1] + config.paddingPx);
                path.addRoundRect(hole, config.cornerPx, config.cornerPx, Path.Direction.CW);
            }
            canvas.drawPath(path, dim);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int[] t = targetBounds();
            if (!config.overlayTarget && event.getRawX() >= t[0] && event.getRawX() < t[2]
                    && event.getRawY() >= t[1] && event.getRawY() < t[3]) {
                return false;
            }
            if (config.outsideTouchable && event.getAction() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
    }
}
