/*
 * A cache directive for a request. Its only setting is a no-cache flag, which starts false and can
 * only be switched on through the Builder.
 */
package com.bytedance.sdk.component.net.request;

public class CacheControl {

    private final boolean noCache;

    private CacheControl(Builder builder) {
        this.noCache = builder.noCache;
    }

    public boolean noCache() {
        return noCache;
    }

    public static class Builder {
        private boolean noCache;

        /**
         * The flag can only be turned on. A builder where this was never called builds a
         * CacheControl whose noCache() is false.
         */
        public Builder noCache() {
            this.noCache = true;
            return this;
        }

        public CacheControl build() {
            return new CacheControl(this);
        }
    }
}
