package com.bytedance.sdk.component.adexpress.web;

public class WebResourceTypes {

    /**
     * The kind of a file a template page asks for, by its mime type.
     */
    public static class ApiKey {
        private final String mimeType;

        public ApiKey(String mimeType) {
            this.mimeType = mimeType;
        }

        public String getMimeType() {
            return mimeType;
        }
    }
}
