// Stand-in for the AppLovin SDK's loading spinner under its obfuscated name com.applovin.impl.adview.a_2, which the
// first commit does not hold: a progress wheel of the given size and style; a() shows it, b() hides it.
package com.applovin.impl.adview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class a_2 extends FrameLayout {

    private final ProgressBar progressBar;

    public a_2(final Context context, final int sizeDp, final int styleAttr) {
        super(context);
        progressBar = new ProgressBar(context, null, styleAttr);
        progressBar.setIndeterminate(true);
        final int size = (int) (sizeDp * context.getResources().getDisplayMetrics().density);
        addView(progressBar, new LayoutParams(size, size, Gravity.CENTER));
        setVisibility(GONE);
    }

    public void setColor(final int color) {
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    public void a() {
        setVisibility(VISIBLE);
    }

    public void b() {
        setVisibility(GONE);
    }
}
