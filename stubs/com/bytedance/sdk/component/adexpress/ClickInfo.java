// Stands in for the Pangle SDK's click info (com.bytedance.sdk.component.adexpress), not in the project.
package com.bytedance.sdk.component.adexpress;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.core.click.BaseClickListener;

import org.json.JSONObject;

public class ClickInfo {

    public float downX, downY, upX, upY;
    public long x, y;
    public int viewX, viewY, viewWidth, viewHeight;
    public SparseArray<BaseClickListener.TouchCallback> touchCallbacks;
    public JSONObject extra;
    public String viewTag;
    public boolean valid = true;
    public int buttonClickId = -1;

    public static class ClickInfoBuilder {
        private final ClickInfo info = new ClickInfo();

        public ClickInfoBuilder downX(float v) { info.downX = v; return this; }
        public ClickInfoBuilder downY(float v) { info.downY = v; return this; }
        public ClickInfoBuilder upX(float v) { info.upX = v; return this; }
        public ClickInfoBuilder upY(float v) { info.upY = v; return this; }
        public ClickInfoBuilder x(long v) { info.x = v; return this; }
        public ClickInfoBuilder y(long v) { info.y = v; return this; }
        public ClickInfoBuilder viewX(int v) { info.viewX = v; return this; }
        public ClickInfoBuilder viewY(int v) { info.viewY = v; return this; }
        public ClickInfoBuilder viewWidth(int v) { info.viewWidth = v; return this; }
        public ClickInfoBuilder viewHeight(int v) { info.viewHeight = v; return this; }
        public ClickInfoBuilder locationX(int v) { return viewX(v); }
        public ClickInfoBuilder locationY(int v) { return viewY(v); }
        public ClickInfoBuilder width(int v) { return viewWidth(v); }
        public ClickInfoBuilder height(int v) { return viewHeight(v); }
        public ClickInfoBuilder touchCallbacks(SparseArray<BaseClickListener.TouchCallback> v) { info.touchCallbacks = v; return this; }
        public ClickInfoBuilder extra(JSONObject v) { info.extra = v; return this; }
        public ClickInfoBuilder viewTag(String v) { info.viewTag = v; return this; }
        public ClickInfoBuilder valid(boolean v) { info.valid = v; return this; }

        public ClickInfo build() { return info; }
    }
}
