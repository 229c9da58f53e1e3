/*
 * Carries the inputs of one express render: template id, JSON data, url, count, timeout, delay,
 * thread type and widths. These are exposed through getters only. It also owns a RenderMonitor
 * that is created with the context and kept for its whole life. getRenderMonitor and
 * getRenderStats return that same monitor.
 */
package com.bytedance.sdk.component.adexpress.render;

import android.os.SystemClock;

import org.json.JSONObject;

public class ExpressContext {

    private String templateId;
    private JSONObject extraJson;
    private JSONObject templateData;
    private JSONObject renderData;
    private String url;
    private int count;
    private int timeout;
    private long renderDelay;
    private int threadType;
    private double width;
    private int maxWidth;
    /**
     * Final, so every getter call returns this context's one monitor. Its timestamps come from
     * SystemClock.elapsedRealtime, which counts milliseconds since boot, keeps running in deep
     * sleep and is unaffected by wall-clock changes.
     */
    private final RenderMonitor renderMonitor = new RenderMonitor();

    public String getTemplateId() {
        return templateId;
    }

    public JSONObject getExtraJson() {
        return extraJson;
    }

    public JSONObject getTemplateData() {
        return templateData;
    }

    public JSONObject getRenderData() {
        return renderData;
    }

    public String getUrl() {
        return url;
    }

    public int getCount() {
        return count;
    }

    public int getTimeout() {
        return timeout;
    }

    public long getRenderDelay() {
        return renderDelay;
    }

    public int getThreadType() {
        return threadType;
    }

    public double getWidth() {
        return width;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public RenderMonitor getRenderMonitor() {
        return renderMonitor;
    }

    public RenderMonitor getRenderStats() {
        return renderMonitor;
    }

    /**
     * Times the stages of one render.
     */
    public static class RenderMonitor {
        private boolean reused;
        private long loadStart;
        private long renderEnd;
        private int errorCode;
        /**
         * Holds the type passed to the latest of the three on... calls, so a later stage
         * overwrites the type an earlier stage set.
         */
        private int renderType;
        /**
         * Each stage has its own timestamp field. Calling the same mark twice keeps only the later
         * time, and a stage never marked stays 0.
         */
        private long templateLoadStart;
        private long templateLoaded;
        private long renderStart;

        public void setReused(boolean reused) {
            this.reused = reused;
        }

        public void markLoadStart() {
            loadStart = SystemClock.elapsedRealtime();
        }

        public void markRenderEnd() {
            renderEnd = SystemClock.elapsedRealtime();
        }

        /**
         * Only stores the code; it neither stamps a time nor marks the render as ended.
         */
        public void markError(int code) {
            errorCode = code;
        }

        public void onTemplateLoadStart(int type) {
            renderType = type;
            templateLoadStart = SystemClock.elapsedRealtime();
        }

        public void onTemplateLoaded(int type) {
            renderType = type;
            templateLoaded = SystemClock.elapsedRealtime();
        }

        public void onRenderStart(int type) {
            renderType = type;
            renderStart = SystemClock.elapsedRealtime();
        }
    }
}
