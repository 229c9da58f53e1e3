// Stands in for the Pangle SDK's ring view (com.bytedance.sdk.openadsdk.core.widget), not in the project: a ring of
// the given radius drawn as two half circles, the second in a paint the caller can restyle (colour, stroke).
package com.bytedance.sdk.openadsdk.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class TwoSemicirclesView extends View {

    private final Paint paintOne = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint paintTwo = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float radius;

    public TwoSemicirclesView(Context context) {
        this(context, null);
    }

    public TwoSemicirclesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintOne.setStyle(Paint.Style.STROKE);
        paintOne.setStrokeWidth(4);
        paintOne.setColor(Color.WHITE);
        paintTwo.setStyle(Paint.Style.STROKE);
        paintTwo.setStrokeWidth(4);
        paintTwo.setColor(Color.WHITE);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public Paint getPaintTwo() {
        return paintTwo;
    }

    public void setPaintTwo(Paint paint) {
        this.paintTwo = paint;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(oval, 0, 180, false, paintOne);
        canvas.drawArc(oval, 180, 180, false, paintTwo);
    }
}
