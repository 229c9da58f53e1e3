/*
 * Holds one analytics event whose fields are filled by chained setters and turned into JSON by
 * toJson, the AdResponse method. Callers start from create() and chain setters, each returning the
 * same object typed as T so that a subclass declared as its own T keeps that type through the
 * chain. toJson always writes a fixed context block (event name, app version, creation timestamp,
 * network type, app id, a nested device object from buildDeviceInfo, and type), then adds each
 * optional field only when it is set.
 */
package com.bytedance.sdk.openadsdk.cache.event;

import android.os.Build;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.bytedance.JProtect;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.model.BitReader;
import com.bytedance.sdk.openadsdk.core.model.ModelKeysA;
import com.bytedance.sdk.openadsdk.core.model.ModelKeysB;
import com.bytedance.sdk.openadsdk.deviceinfo.DeviceUtils;
import com.com.bytedance.overseas.sdk.config.ConfigStore;

import org.json.JSONObject;

public class ReportEvent<T extends ReportEvent> implements AdResponse {
    /**
     * No setter exists, so every instance keeps this decoded value; getEventName still guards
     * against it being null or empty.
     */
    private String eventName = ModelKeysB.decode(StringTable.StringDecoder.decode("",""));
    private String extra;
    private String ext;
    private String elapsed;
    private String label;
    private String source;
    private String scene;
    private String tag;
    /**
     * Seconds, taken when the object is built rather than when it is serialised; integer division
     * drops the milliseconds, e.g. 12,345 ms gives 12.
     */
    private long timestamp = System.currentTimeMillis() / 1000;
    /**
     * Unlike the string fields, type is always written by toJson, so the default 0 is sent when
     * setType is never called.
     */
    private int type = 0;
    private String value;

    /**
     * Left at 0, retry is omitted from the JSON; only positive counts are serialised.
     */
    private int retry = 0;

    public static ReportEvent<ReportEvent> create() {
        return new ReportEvent<>();
    }

    /**
     * Unchecked cast that holds when a subclass declares itself as T, e.g. class X extends
     * ReportEvent<X>; create() returns ReportEvent<ReportEvent>, so its chains yield plain
     * ReportEvent.
     */
    private T self() {
        return (T) this;
    }

    public T setTag(String tag2) {
        this.tag = tag2;
        return self();
    }
    public T setElapsed(String elapsed2) {
        this.elapsed = elapsed2;
        return self();
    }
    public T setLabel(String label2) {
        this.label = label2;
        return self();
    }
    public T setValue(String value2) {
        this.value = value2;
        return self();
    }

    public T setType(int type2) {
        this.type = type2;
        return self();
    }

    public T setSource(String str) {
        this.source = str;
        return self();
    }

    public T setRetry(int retry) {
        this.retry = retry;
        return self();
    }

    public T setExtra(String extra){
        this.extra = extra;
        return self();
    }

    public T setScene(String scene){
        this.scene = scene;
        return self();
    }

    /**
     * Writes ext, not extra; the two are separate fields serialised under separate keys.
     */
    public T setExt(String extra){
        this.ext = extra;
        return self();
    }

    public String getEventName() {
        // Null or empty becomes "", so the name key is always present with a string value.
        return TextUtils.isEmpty(this.eventName) ? "" : this.eventName;
    }

    public String getTag() {
        return this.tag;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getLabel() {
        return this.label;
    }

    public String getValue() {
        return this.value;
    }

    public int getType() {
        return this.type;
    }

    public String getSource() {
        return this.source;
    }

    public int getRetry() {
        return this.retry;
    }

    public String getExtra(){
        return this.extra;
    }

    public String getScene(){
        return this.scene;
    }

    public String getExt(){
        return this.ext;
    }

    public String getElapsed() {
        return this.elapsed;
    }

    @JProtect
    @Keep
    private JSONObject buildDeviceInfo() {
        // A fresh object on every toJson call; the first entry is the constant 1 and the rest read
        // Build, DeviceUtils and ConfigStore at call time.
        JSONObject device = new JSONObject();
        try {
            device.put(ModelKeysA.decode(StringTable.StringDecoder.decode("","")), 1);
            device.put(ModelKeysA.decode(StringTable.StringDecoder.decode("","")), Build.MODEL);
            device.put(BitReader.decode(StringTable.StringDecoder.decode("","")), Build.MANUFACTURER);
            device.put(BitReader.decode(StringTable.StringDecoder.decode("","")), DeviceUtils.getPackageName());
            device.put(BitReader.decode(StringTable.StringDecoder.decode("","")), DeviceUtils.getUserAgent());
            device.put(BitReader.decode(StringTable.StringDecoder.decode("","")), ConfigStore.getInstance().getValue());
        } catch(Throwable th) {}
        return device;
    }

    @Override
    @JProtect
    @Keep
    public JSONObject toJson() {
        JSONObject data = new JSONObject();
        try {
            data.put(ModelKeysB.decode(StringTable.StringDecoder.decode("","")), getEventName());
            data.put(ModelKeysB.decode(StringTable.StringDecoder.decode("","")), DeviceUtils.getVersionName());
            data.put(ModelKeysB.decode(StringTable.StringDecoder.decode("","")), getTimestamp());
            // Read when serialised, so it reflects connectivity at toJson time, not at creation
            // time.
            data.put(ModelKeysB.decode(StringTable.StringDecoder.decode("","")), NetworkUtils.getNetworkType(AdSdkManager2.getContext()));
            // A missing app id becomes "", keeping the key present.
            data.put(ModelKeysB.decode(StringTable.StringDecoder.decode("","")), TextUtils.isEmpty(AdSdkManager2.getInstance().getAppId()) ? "" : AdSdkManager2.getInstance().getAppId());
            data.put(ModelKeysB.decode(StringTable.StringDecoder.decode("","")), buildDeviceInfo());
            // From here each string field is written only when non-empty, so an unset field is
            // absent from the JSON rather than null.
            if (!TextUtils.isEmpty(getTag())) {
                data.put(ModelKeysB.decode(StringTable.StringDecoder.decode("","")), getTag());
            }
            data.put(ModelKeysB.decode(StringTable.StringDecoder.decode("","")), getType());
            if (!TextUtils.isEmpty(getLabel())) {
                data.put(ModelKeysB.decode(StringTable.StringDecoder.decode("","")), getLabel());
            }
            if (!TextUtils.isEmpty(getValue())) {
                data.put(ModelKeysB.decode(StringTable.StringDecoder.decode("","")), getValue());
            }
            if (!TextUtils.isEmpty(getSource())) {
                data.put(ModelKeysB.decode(StringTable.StringDecoder.decode("","")), getSource());
            }
            // A zero or negative retry count leaves the key out.
            if (getRetry() > 0) {
                data.put(ModelKeysB.decode(StringTable.StringDecoder.decode("","")), getRetry());
            }
            if (!TextUtils.isEmpty(getExtra())) {
                data.put(ModelKeysB.decode(StringTable.StringDecoder.decode("","")), getExtra());
            }
            if (!TextUtils.isEmpty(getScene())) {
                data.put(ModelKeysB.decode(StringTable.StringDecoder.decode("","")), getScene());
            }
            if (!TextUtils.isEmpty(getExt())) {
                data.put(ModelKeysB.decode(StringTable.StringDecoder.decode("","")), getExt());
            }
            if (!TextUtils.isEmpty(getElapsed())) {
                data.put(ModelKeysB.decode(StringTable.StringDecoder.decode("","")), getElapsed());
            }
        } catch (Throwable ex) {
            // The error is printed and the partly filled data object is still returned below.
            ex.printStackTrace();;
        }
        return data;
    }
}
