/*
 * Holds everything the host starts the event log with: the host's config, the batch uploader, the
 * database provider, three retry policies, the debug switch, a mode and four account strings. The
 * nested Builder collects the values, and build() copies them into an immutable InitParams that is
 * read through plain getters. Each getter returns exactly the value the builder held when build()
 * ran, so any value that was never set comes back as null, 0 or false.
 */
package com.bytedance.sdk.component.dispatch;

import com.bytedance.sdk.component.core.model.policy.RetryPolicy;
import com.bytedance.sdk.component.event.log.dispatch.BatchUploader;
import com.bytedance.sdk.component.stats.dispatch.storage.DbProvider;

/**
 * What the host starts the event log with: its config (executors, switches), the uploader events go out through, the
 * database the events wait in, the stores' retry policies, the record mode and the upload account, and whether it
 * logs.
 */
public final class InitParams {

    /**
     * The host's config, given through the builder's setConsentSettings.
     */
    private final ComponentConfig consentType;
    private final BatchUploader listener;
    /**
     * The database provider, given through setSourceGate.
     */
    private final DbProvider appConfig;
    private final RetryPolicy defaultPolicy;
    private final RetryPolicy extendedPolicy;
    private final RetryPolicy unlimitedPolicy;
    private final boolean debug;
    private final int mode;
    private final String appKey;
    private final String token;
    private final String endpoint;
    private final String region;

    /**
     * Copies every builder field once. Calling a setter on the builder afterwards does not change
     * this instance, but the objects referenced here are the same ones the builder held.
     */
    private InitParams(Builder builder) {
        this.consentType = builder.consentType;
        this.listener = builder.listener;
        this.appConfig = builder.appConfig;
        this.defaultPolicy = builder.defaultPolicy;
        this.extendedPolicy = builder.extendedPolicy;
        this.unlimitedPolicy = builder.unlimitedPolicy;
        this.debug = builder.debug;
        this.mode = builder.mode;
        this.appKey = builder.appKey;
        this.token = builder.token;
        this.endpoint = builder.endpoint;
        this.region = builder.region;
    }

    /** The host's config. */
    public ComponentConfig getConsentType() {
        return consentType;
    }

    /** The uploader events go out through. */
    public BatchUploader getListener() {
        return listener;
    }

    /** The database the events wait in; null for the default one. */
    public DbProvider getAppConfig() {
        return appConfig;
    }

    /**
     * Each policy getter returns whatever its setter stored. Nothing here fills in a default, so a
     * policy that was never set is null.
     */
    public RetryPolicy getDefaultPolicy() {
        return defaultPolicy;
    }

    public RetryPolicy getExtendedPolicy() {
        return extendedPolicy;
    }

    public RetryPolicy getUnlimitedPolicy() {
        return unlimitedPolicy;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * Nothing in the builder assigns mode or the four account strings, so they keep the builder's
     * defaults: 0 and null.
     */
    public int getMode() {
        return mode;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getToken() {
        return token;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getRegion() {
        return region;
    }

    /**
     * Every setter overwrites its field and returns this so calls can be chained. Calling a setter
     * twice keeps the second value.
     */
    public static final class Builder {
        private ComponentConfig consentType;
        private BatchUploader listener;
        private DbProvider appConfig;
        private RetryPolicy defaultPolicy;
        private RetryPolicy extendedPolicy;
        private RetryPolicy unlimitedPolicy;
        private boolean debug;
        private int mode;
        private String appKey;
        private String token;
        private String endpoint;
        private String region;

        public Builder setConsentSettings(ComponentConfig config) {
            this.consentType = config;
            return this;
        }

        public Builder setReportHandler(BatchUploader uploader) {
            this.listener = uploader;
            return this;
        }

        /**
         * Stores the DbProvider in the field named appConfig.
         */
        public Builder setSourceGate(DbProvider dbProvider) {
            this.appConfig = dbProvider;
            return this;
        }

        public Builder setDefaultPolicy(RetryPolicy policy) {
            this.defaultPolicy = policy;
            return this;
        }

        public Builder setExtendedPolicy(RetryPolicy policy) {
            this.extendedPolicy = policy;
            return this;
        }

        public Builder setUnlimitedPolicy(RetryPolicy policy) {
            this.unlimitedPolicy = policy;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * Does no validation, so any null is accepted. Each call makes a new InitParams from the
         * builder's current values, so one builder can produce several snapshots.
         */
        public InitParams build() {
            return new InitParams(this);
        }
    }
}
