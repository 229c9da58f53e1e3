/*
 * Holds one video's description and download settings as a mutable bean, with a few getters that
 * derive or correct a value when it is read. getCacheKey fills in a key hashed from the url on
 * first use. getBufferSize clamps the buffer size and stores the result, so calling toJson can
 * change the object. toJson writes the fields under keys supplied by StringDecoder.
 */
package com.bykv.vk.openvk.component.video.api.media;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.log.HashUtils;

import org.json.JSONObject;

import strings.StringDecoder;

public class VideoParams {
    private int priority;
    private int width;
    private int height;
    private long size;
    private double ratio;
    private String coverUrl;
    private String url;
    private String cacheKey;
    private String md5;
    private String title;
    private String format;
    private int mode = 0;
    private int state = 0;
    private int resultCode = 0;
    /**
     * Default is 300 * 1024 = 307200 bytes; getBufferSize restores it when a negative value was
     * set.
     */
    private int bufferSize = 300 * 1024;
    private int netType = 0;
    private int level;
    private int threadCount = 1;
    private int volume;
    private double duration;

    public int getPriority() {
        return priority;
    }

    /**
     * Reads the field named height, which setWidth writes, so setWidth and getWidth round-trip;
     * getHeight and setHeight share the width field in the same way.
     */
    public int getWidth() {
        return this.height;
    }

    public int getHeight() {
        return this.width;
    }

    public int getLevel() {
        return this.level;
    }

    public long getSize() {
        return size;
    }

    public double getRatio() {
        return ratio;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }

    public String getCacheKey() {
        // Derived from url on first use and cached. When url is null or empty, HashUtils.md5
        // returns "", so the key stays empty and is recomputed on every call.
        if (TextUtils.isEmpty(cacheKey)) {
            cacheKey = HashUtils.md5(url);
        }
        return cacheKey;
    }

    public int getBufferSize() {
        // The stored field is overwritten, not just the returned value: size 100000 with the
        // default 307200 leaves bufferSize at 100000. A size of 0 clamps it to 0, and raising size
        // later does not bring back the larger value.
        if (bufferSize < 0) {
            bufferSize = 300 * 1024;
        }
        if (bufferSize > size) {
            bufferSize = (int) size;
        }
        return bufferSize;
    }

    public JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        // An exception from any put, such as the JSONException org.json throws for a NaN or
        // infinite ratio, skips the remaining keys and returns the partly filled object.
        try {
            jSONObject.put(StringDecoder.decode("", ""), getWidth());
            jSONObject.put(StringDecoder.decode("", ""), getCoverUrl());
            jSONObject.put(StringDecoder.decode("", ""), getHeight());
            jSONObject.put(StringDecoder.decode("", ""), getMd5());
            // getCacheKey, and getBufferSize below, may write back to their fields during
            // serialisation.
            jSONObject.put(StringDecoder.decode("", ""), getCacheKey());
            jSONObject.put(StringDecoder.decode("", ""), getTitle());
            jSONObject.put(StringDecoder.decode("", ""), getSize());
            jSONObject.put(StringDecoder.decode("", ""), getRatio());
            jSONObject.put(StringDecoder.decode("", ""), getUrl());
            jSONObject.put(StringDecoder.decode("", ""), getFormat());
            jSONObject.put(StringDecoder.decode("", ""), getMode());
            jSONObject.put(StringDecoder.decode("", ""), getNetType());
            jSONObject.put(StringDecoder.decode("", ""), getPriority());
            jSONObject.put(StringDecoder.decode("", ""), getBufferSize());
            jSONObject.put(StringDecoder.decode("", ""), getResultCode());
            jSONObject.put(StringDecoder.decode("", ""), getState());
            jSONObject.put(StringDecoder.decode("", ""), getLevel());
            jSONObject.put(StringDecoder.decode("", ""), getThreadCount());
        } catch (Exception e) {

        }
        return jSONObject;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setWidth(int width) {
        this.height = width;
    }

    public void setHeight(int height) {
        this.width = height;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }

    public void setThreadCount(int threadCount) {
        // Clamped to the range 1..4: 0 or a negative value becomes 1, and 7 becomes 4.
        this.threadCount = Math.min(4, Math.max(1, threadCount));
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFormat() {
        return format;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getState() {
        return state;
    }

    public int getMode() {
        return mode;
    }

    public int getNetType() {
        return netType;
    }

    public boolean isReady() {
        // state starts at 0, so a new object is not ready until state 1 is set.
        return state == 1;
    }

    public boolean isSuccess() {
        // resultCode starts at 0, so a new object counts as successful until another code is set.
        return resultCode == 0;
    }

    public int getThreadCount() {
        return threadCount;
    }

    /** The volume the ad plays its video at. */
    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    /** The video's length, in seconds. */
    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }
}
