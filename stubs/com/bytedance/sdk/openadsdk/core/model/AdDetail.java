// Stands in for the Pangle SDK's click details (com.bytedance.sdk.openadsdk.core.model), not in the project: where
// and how an ad was touched, as the click report carries it.
package com.bytedance.sdk.openadsdk.core.model;

import android.util.SparseArray;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdDetail {

    private final ClickInfoBuilder values;

    private AdDetail(ClickInfoBuilder values) {
        this.values = values;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("down_x", values.downX);
            json.put("down_y", values.downY);
            json.put("up_x", values.upX);
            json.put("up_y", values.upY);
            json.put("down_time", values.x);
            json.put("up_time", values.y);
            json.put("button_x", values.primaryLocation == null ? null : new JSONArray(values.primaryLocation));
            json.put("ad_x", values.secondaryLocation == null ? null : new JSONArray(values.secondaryLocation));
            json.put("button_size", values.primarySize == null ? null : new JSONArray(values.primarySize));
            json.put("ad_size", values.secondarySize == null ? null : new JSONArray(values.secondarySize));
            json.put("tool_type", values.z);
            json.put("touch_x", values.touchX);
            json.put("touch_y", values.touchY);
            json.put("touch_count", values.touchCallbacks == null ? 0 : values.touchCallbacks.size());
            json.put("enabled", values.enabledState);
            json.put("tag", values.tag);
            json.put("density", values.density);
            json.put("dpi", values.densityDpi);
            json.put("sp", values.scaledDensity);
            json.put("click_area", values.buttonClickId);
            json.put("extra", values.extraJson);
        } catch (JSONException ignored) {
        }
        return json;
    }

    public static class ClickInfoBuilder {
        private float downX;
        private float downY;
        private float upX;
        private float upY;
        private long x;
        private long y;
        private int[] primaryLocation;
        private int[] secondaryLocation;
        private int[] primarySize;
        private int[] secondarySize;
        private int z;
        private int touchX;
        private int touchY;
        private SparseArray<?> touchCallbacks;
        private int enabledState;
        private String tag;
        private float density;
        private int densityDpi;
        private float scaledDensity;
        private int buttonClickId;
        private JSONObject extraJson;

        public ClickInfoBuilder downX(float v) { downX = v; return this; }
        public ClickInfoBuilder downY(float v) { downY = v; return this; }
        public ClickInfoBuilder upX(float v) { upX = v; return this; }
        public ClickInfoBuilder upY(float v) { upY = v; return this; }
        public ClickInfoBuilder x(long v) { x = v; return this; }
        public ClickInfoBuilder y(long v) { y = v; return this; }
        public ClickInfoBuilder primaryLocation(int[] v) { primaryLocation = v; return this; }
        public ClickInfoBuilder secondaryLocation(int[] v) { secondaryLocation = v; return this; }
        public ClickInfoBuilder primarySize(int[] v) { primarySize = v; return this; }
        public ClickInfoBuilder secondarySize(int[] v) { secondarySize = v; return this; }
        public ClickInfoBuilder z(int v) { z = v; return this; }
        public ClickInfoBuilder touchX(int v) { touchX = v; return this; }
        public ClickInfoBuilder touchY(int v) { touchY = v; return this; }
        public ClickInfoBuilder touchCallbacks(SparseArray<?> v) { touchCallbacks = v; return this; }
        public ClickInfoBuilder enabledState(int v) { enabledState = v; return this; }
        public ClickInfoBuilder tag(String v) { tag = v; return this; }
        public ClickInfoBuilder density(float v) { density = v; return this; }
        public ClickInfoBuilder densityDpi(int v) { densityDpi = v; return this; }
        public ClickInfoBuilder scaledDensity(float v) { scaledDensity = v; return this; }
        public ClickInfoBuilder buttonClickId(int v) { buttonClickId = v; return this; }
        public ClickInfoBuilder extraJson(JSONObject v) { extraJson = v; return this; }

        public AdDetail build() {
            return new AdDetail(this);
        }
    }
}
