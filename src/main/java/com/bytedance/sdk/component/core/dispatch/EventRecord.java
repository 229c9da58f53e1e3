package com.bytedance.sdk.component.core.dispatch;

/** A tracking URL waiting to be sent: its id, the URL, whether it is sent ciphered, and the tries it has left. */
public class EventRecord {

    private final String id;
    private final String url;
    private final boolean encrypt;
    private int retryCount;

    public EventRecord(String id, String url, boolean encrypt, int retryCount) {
        this.id = id;
        this.url = url;
        this.encrypt = encrypt;
        this.retryCount = retryCount;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public boolean isEncrypt() {
        return encrypt;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
