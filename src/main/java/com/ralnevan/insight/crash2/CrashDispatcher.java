/*
 * Hands a crash, once, to the CrashDispatcher subclasses held in the static listener queue.
 * dispatch wraps the raw crash JSON in one CrashEvent that all listeners share, then drops the
 * queue, so every later call returns at once. CrashEvent reads times, key, pid and message from a
 * crash body whose place depends on the crash type.
 */
package com.ralnevan.insight.crash2;

import com.ralnevan.insight.CrashType;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

import stringtable.StringDecoder;

/**
 * 分发崩溃事件给其他的应用内模块
 */
public abstract class CrashDispatcher {

    private static ConcurrentLinkedQueue<CrashDispatcher> listeners = new ConcurrentLinkedQueue<>();

    public abstract void onDispatch(CrashType type, CrashEvent event);

    /**
     * 将崩溃事件分发给所有已注册的监听者，分发一次后不再接收
     */
    public static void dispatch(CrashType crashType, JSONObject crash) {
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        CrashEvent event = new CrashEvent(crash, crashType);
        while (!listeners.isEmpty()) {
            // poll removes each listener as it is called, so none is notified twice.
            CrashDispatcher listener = listeners.poll();
            if (listener != null) {
                listener.onDispatch(crashType, event);
            }
        }
        listeners = null;
    }

    public static class CrashEvent {

        private JSONObject data;
        private JSONObject extra;
        private CrashType type;

        public CrashEvent(JSONObject crash, CrashType crashType) {
            this.type = crashType;
            // LAUNCH crashes keep their body as the first object of an array stored under a key of
            // the crash; other types use the crash itself, while extra always comes from the top
            // level.
            if (crashType == CrashType.LAUNCH) {
                this.data = ((JSONArray) crash.opt(StringDecoder.decode("", "")))
                        .optJSONObject(0);
            } else {
                this.data = crash;
            }
            this.extra = crash.optJSONObject(StringDecoder.decode("", ""));
        }

        public long getTime() {
            // Missing numbers give -1 and missing strings give null in every getter here.
            return data.optLong("crash_time", -1);
        }

        public long getStartTime() {
            return data.optLong("start_time", -1);
        }

        public long getEndTime() {
            return data.optLong("end_time", -1);
        }

        public String getCrashKey() {
            return data.optString(StringDecoder.decode("", ""), null);
        }

        public long getPid() {
            return data.optInt(StringDecoder.decode("", ""), -1);
        }

        public String getErrorMessage() {
            switch (type) {
                case NATIVE:
                    return data.optString(StringDecoder.decode("", ""), null);
                case JAVA:
                    return data.optString(StringDecoder.decode("", ""), null);
                case LAUNCH:
                    return data.optString(StringDecoder.decode("", ""), null);
            }
            return null;
        }
    }

}
