// Stands in for the Pangle SDK's rating bar (com.bytedance.sdk.openadsdk.core.widget), not in the project: a row of
// five stars, filled up to the rating.
package com.bytedance.sdk.openadsdk.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TTRatingBar2 extends LinearLayout {

    private static final int STARS = 5;

    public TTRatingBar2(Context context) {
        this(context, null);
    }

    public TTRatingBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Shows the rating (0..5) as stars of starSizeDp, spacingDp apart. */
    public void setRating(double rating, int spacingDp, int starSizeDp) {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < STARS; i++) {
            TextView star = new TextView(getContext());
            star.setText(i < Math.round(rating) ? "\u2605" : "\u2606");
            star.setTextColor(Color.rgb(0xFF, 0xB4, 0x00));
            star.setTextSize(TypedValue.COMPLEX_UNIT_DIP, starSizeDp);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                params.leftMargin = Math.round(spacingDp * density);
            }
            addView(star, params);
        }
    }
}
