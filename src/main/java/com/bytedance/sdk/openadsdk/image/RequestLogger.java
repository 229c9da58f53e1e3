/*
 * Logs the stages of one image request. The first onStart writes a header line with the tag, url,
 * width and height, then each onStart logs its stage. Each onEnd logs its stage with the time
 * since the most recent onStart and a running total. formatMessage turns known stage names into
 * readable text, and for one of them adds error details from a RequestTask. Each instance gets a
 * tag numbered from a static counter.
 */
package com.bytedance.sdk.openadsdk.image;

import com.bytedance.sdk.component.image.RequestInfo;
import com.bytedance.sdk.component.image.RequestListener;
import com.bytedance.sdk.component.image.core.RequestError;
import com.bytedance.sdk.component.image.core.RequestTask;
import com.bytedance.sdk.component.utils.Logger;

/**
 * 用于记录图片加载流程的日志
 */
public class RequestLogger implements RequestListener {

    /**
     * Shared by all instances and raised in the constructor, so successive loggers get tags ending
     * in 1, 2, 3 and so on.
     */
    private static int instanceCount;

    private String tag;
    /**
     * The sum of every duration logged by onEnd on this instance.
     */
    private long totalDuration;

    private boolean headerLogged;

    /**
     * Stays 0 until the first onStart, so an earlier onEnd measures its duration against 0.
     */
    private long lastEventTime = 0;

    public RequestLogger() {
        instanceCount++;
        this.tag = ic.a_2.a("", "") + instanceCount;
    }

    /**
     * Compares the message with fixed names in order, and the first match decides the text; a null
     * or unmatched message is returned unchanged.
     */
    private String formatMessage(String message, RequestInfo requestInfo) {
        if (message != null) {
            if (message.equals(ic.a_2.a("", ""))) {
                message = ic.a_2.a("", "");
            } else if (message.equals(ic.a_2.a("", ""))) {
                message = ic.a_2.a("", "");
            } else if (message.equals(ic.a_2.a("", ""))) {
                message = ic.a_2.a("", "");
            } else if (message.equals(ic.a_2.a("", ""))) {
                message = ic.a_2.a("", "");
            } else if (message.equals(ic.a_2.a("", ""))) {
                message = ic.a_2.a("", "");
            } else if (message.equals(ic.a_2.a("", ""))) {
                message = ic.a_2.a("", "");
            } else if (message.equals(ic.a_2.a("", ""))) {
                // This stage also appends the request's cache type.
                message = ic.a_2.a("", "") + requestInfo.getCacheType();
            } else if (message.equals(ic.a_2.a("", ""))) {
                message = ic.a_2.a("", "");
            } else if (message.equals(ic.a_2.a("", ""))) {
                message = ic.a_2.a("", "");
            } else if (message.equals(ic.a_2.a("", ""))) {
                // For a RequestTask that holds an error, returns the error code, the error message
                // and the cause's message, with fixed text standing in when there is no cause. Any
                // other case falls through to a fixed replacement.
                if (requestInfo instanceof RequestTask) {
                    RequestError rce = ((RequestTask) requestInfo).getError();
                    if (rce != null) {
                        Throwable throwable = rce.getCause();
                        return ic.a_2.a("", "") + rce.getCode() + ic.a_2.a("", "") + rce.getMessage()
                                + ic.a_2.a("", "")
                                + (throwable != null ? throwable.getMessage() : ic.a_2.a("", ""));
                    }
                }
                message = ic.a_2.a("", "");
            } else if (message.equals(ic.a_2.a("", ""))) {
                message = ic.a_2.a("", "");
            }
        }
        return message;
    }

    @Override
    public void onStart(String message, RequestInfo requestInfo) {
        if (!headerLogged) {
            Logger.info(ic.a_2.a("", ""), new StringBuilder(ic.a_2.a("", "") + tag + ic.a_2.a("", "") + requestInfo.getUrl() + ic.a_2.a("", "") + requestInfo.getWidth() + ic.a_2.a("", "") + requestInfo.getHeight()).toString());
            headerLogged = true;
        }
        // Each onStart resets this mark. With a start at 100 ms and an end at 160 ms, onEnd logs
        // 60 and the total is 60; a later start at 200 ms and end at 230 ms logs 30 and a total of
        // 90.
        lastEventTime = System.currentTimeMillis();
        String logTag = ic.a_2.a("", "");
        StringBuilder builder = new StringBuilder();
        androidx.activity.result.a_2.c(builder, tag, "", "");
        Logger.info(logTag, builder.append(formatMessage(message, requestInfo)).toString());
    }

    @Override
    public void onEnd(String message, RequestInfo requestInfo) {
        long currentTime = System.currentTimeMillis();
        long duration = currentTime - lastEventTime;
        totalDuration += duration;

        String logTag = ic.a_2.a("", "");
        StringBuilder builder = new StringBuilder();
        androidx.activity.result.a_2.c(builder, tag, "", "");
        // Appends this stage's duration, then the running total, and ends the line with CRLF.
        Logger.info(logTag, builder.append(formatMessage(message, requestInfo)).append(ic.a_2.a("", "")).append(duration).append(ic.a_2.a("", "")).append(ic.a_2.a("", "")).append(totalDuration).append("\r\n").toString());
    }
}
