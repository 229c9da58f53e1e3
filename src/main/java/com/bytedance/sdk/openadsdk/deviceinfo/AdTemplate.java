package com.bytedance.sdk.openadsdk.deviceinfo;

/** An ad's render template as a template event reports it: the template's data. */
public class AdTemplate {

    private final Object data;

    public AdTemplate(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
