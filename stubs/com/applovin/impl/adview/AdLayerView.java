// Stand-in for the AppLovin SDK class com.applovin.impl.adview.AdLayerView, which the first commit does not hold: the
// video ad's buffering spinner, the loading spinner (a_2) under the names the video presenter calls: show(), hide().
package com.applovin.impl.adview;

import android.content.Context;

public class AdLayerView extends a_2 {

    public AdLayerView(final Context context, final int sizeDp, final int styleAttr) {
        super(context, sizeDp, styleAttr);
    }

    public void show() {
        a();
    }

    public void hide() {
        b();
    }
}
