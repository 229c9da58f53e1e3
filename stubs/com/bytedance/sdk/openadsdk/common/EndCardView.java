// Stands in for the Pangle SDK's end card view (com.bytedance.sdk.openadsdk.common), not in the project: a plain
// column with the ad's title and its action button.
package com.bytedance.sdk.openadsdk.common;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.core.model.AdModel;

public class EndCardView {

    private final LinearLayout rootLayout;
    private final TextView actionView;

    public EndCardView(Activity activity, AdModel adModel, String tag) {
        rootLayout = new LinearLayout(activity);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setGravity(Gravity.CENTER);
        rootLayout.setTag(tag);
        TextView titleView = new TextView(activity);
        titleView.setText(adModel == null ? null : adModel.getTitle());
        actionView = new TextView(activity);
        actionView.setText(adModel == null ? null : adModel.getButtonText());
        rootLayout.addView(titleView);
        rootLayout.addView(actionView);
    }

    public View getActionView() {
        return actionView;
    }

    public View getRootLayout() {
        return rootLayout;
    }
}
