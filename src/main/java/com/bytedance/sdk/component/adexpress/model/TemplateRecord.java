/*
 * Holds the fields of one stored template. Each setter returns this so calls can be chained, e.g.
 * new TemplateRecord().setId(id).setMd5(md5).setTimestamp(t).
 */
package com.bytedance.sdk.component.adexpress.model;

/**
 * A stored template: one row of the template table.
 */
public class TemplateRecord {
    /**
     * templateName is a separate field from id. No setter checks for null or empty values; each
     * stores what it is given.
     */
    private String templateName;
    private String id;
    private String hostUrl;
    private String configUrl;
    private String md5;
    private String version;
    /**
     * Stays 0 until setTimestamp is called, because the class never reads a clock itself.
     */
    private long timestamp;

    public String getTemplateName() {
        return templateName;
    }

    public TemplateRecord setTemplateName(String templateName) {
        this.templateName = templateName;
        return this;
    }

    public String getId() {
        return id;
    }

    public TemplateRecord setId(String id) {
        this.id = id;
        return this;
    }

    public String getHostUrl() {
        return hostUrl;
    }

    public TemplateRecord setHostUrl(String hostUrl) {
        this.hostUrl = hostUrl;
        return this;
    }

    public String getConfigUrl() {
        return configUrl;
    }

    public TemplateRecord setConfigUrl(String configUrl) {
        this.configUrl = configUrl;
        return this;
    }

    public String getMd5() {
        return md5;
    }

    public TemplateRecord setMd5(String md5) {
        this.md5 = md5;
        return this;
    }

    public String getVersion() {
        return version;
    }

    public TemplateRecord setVersion(String version) {
        this.version = version;
        return this;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public TemplateRecord setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }
}
