// Stand-in for the AppLovin SDK class com.applovin.impl.adview.CloseButton, which the first commit does not hold: the
// video ad's close (skip) button in the given style, drawn as a plain cross.
package com.applovin.impl.adview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class CloseButton extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CloseButton(final int style, final Context context) {
        super(context);
        paint.setColor(style == 0 ? Color.WHITE : Color.DKGRAY);
        paint.setStrokeWidth(4f * context.getResources().getDisplayMetrics().density);
        setClickable(true);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final float inset = getWidth() / 4f;
        canvas.drawLine(inset, inset, getWidth() - inset, getHeight() - inset, paint);
        canvas.drawLine(getWidth() - inset, inset, inset, getHeight() - inset, paint);
    }
}
