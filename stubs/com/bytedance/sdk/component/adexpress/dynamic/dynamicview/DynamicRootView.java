// Stands in for the Pangle SDK's root view of a dynamic-layout ad (com.bytedance.sdk.component.adexpress.dynamic.dynamicview), not in
// the project. It places one plain box for each node of the laid-out tree and reports the result.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;
import com.bytedance.sdk.component.adexpress.dynamic.touch.ExpressTouchListener;
import com.bytedance.sdk.component.adexpress.render.ExpressContext;
import com.bytedance.sdk.component.adexpress.render.ExpressRenderable;
import com.bytedance.sdk.component.adexpress.render.RenderResult;
import com.bytedance.sdk.component.adexpress.theme.ThemeStatusBroadcastReceiver;

import java.util.List;
import java.util.Map;

public class DynamicRootView extends FrameLayout {

    private final ExpressContext config;
    private final ExpressTouchListener touchListener;
    private ExpressRenderable renderListener;
    private Map<Integer, String> centerColors;

    public DynamicRootView(Context context, ThemeStatusBroadcastReceiver themeReceiver, boolean isRound,
                           ExpressContext config, ExpressTouchListener touchListener) {
        super(context);
        this.config = config;
        this.touchListener = touchListener;
    }

    public void setRenderListener(ExpressRenderable listener) {
        this.renderListener = listener;
    }

    public void setBgColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return;
        }
        try {
            setBackgroundColor(Color.parseColor(color));
        } catch (IllegalArgumentException ignored) {
        }
    }

    public void setBgMaterialCenterCalcColor(Map<Integer, String> colors) {
        this.centerColors = colors;
    }

    /**
     * Draws no ad content, unlike the SDK's root view, which builds the ad's widgets from the
     * tree. Here each node, the root included, becomes an empty View sized and placed in dp, so a
     * non-null root always counts as a success.
     */
    public void render(LayoutNode root, int renderType) {
        removeAllViews();
        addBoxes(root);
        RenderResult result = new RenderResult();
        result.setSuccess(getChildCount() > 0);
        result.setErrorCode(getChildCount() > 0 ? 0 : (renderType == 3 ? 123 : 113));
        result.setWidth(root.width);
        result.setHeight(root.height);
        if (renderListener != null) {
            renderListener.onRenderSuccess(result);
        }
    }

    private void addBoxes(LayoutNode node) {
        if (node == null) {
            return;
        }
        View box = new View(getContext());
        LayoutParams lp = new LayoutParams(dp(node.width), dp(node.height));
        lp.leftMargin = dp(node.x);
        lp.topMargin = dp(node.y);
        addView(box, lp);
        List<LayoutNode> children = node.getChildren();
        if (children != null) {
            for (LayoutNode child : children) {
                addBoxes(child);
            }
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void notifyRenderFail(int code) {
        RenderResult result = new RenderResult();
        result.setSuccess(false);
        result.setErrorCode(code);
        if (renderListener != null) {
            renderListener.onRenderSuccess(result);
        }
    }
}
