// Stand-in for the crash reporter's entity package (not in the first commit): a stored report waiting for upload,
// either one record (url, content, file) or a bundle of files (name, address, mode, paths).
package com.ralnevan.insight.entity;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class ReportEntity {
    private String url;
    private JSONObject content;
    private boolean encrypt;
    private String filePath;
    private String name;
    private String address;
    private String mode;
    private List<String> paths;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public JSONObject getContent() {
        return content;
    }

    public void setContent(JSONObject content) {
        this.content = content;
    }

    public void setJson(JSONObject json) {
        this.content = json;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public File getFile() {
        return filePath == null || filePath.isEmpty() ? null : new File(filePath);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getData() {
        return name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getParams() {
        return address;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getHeaders() {
        return mode;
    }

    public void setPaths(List<String> paths) {
        this.paths = paths;
    }

    public List<String> getExtra() {
        return paths;
    }
}
