package com.bytedance.sdk.component.adexpress.model;

/**
 * The template an ad names: its id, where its config lies, and the host, digest and version that config gives.
 */
public class TemplateInfo2 {
    public String id;
    public String configUrl;
    public String md5;
    public String hostUrl;
    public String version;
}
