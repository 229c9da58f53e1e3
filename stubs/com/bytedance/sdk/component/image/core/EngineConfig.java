// Stands in for the Pangle SDK's image loader (com.bytedance.sdk.component.image), not in the project.
package com.bytedance.sdk.component.image.core;

import com.bytedance.sdk.component.cache.CacheConfig;
import com.bytedance.sdk.component.image.Fetcher;

import java.util.concurrent.ExecutorService;

/** What an image engine is built with: its cache limits and folder, the executor it loads on, its fetcher. */
public class EngineConfig {

    final CacheConfig cache;
    final ExecutorService executor;
    final Fetcher fetcher;

    private EngineConfig(Builder builder) {
        this.cache = builder.cache;
        this.executor = builder.executor;
        this.fetcher = builder.fetcher;
    }

    public static class Builder {

        private CacheConfig cache;
        private ExecutorService executor;
        private Fetcher fetcher;

        public Builder cache(CacheConfig cache) {
            this.cache = cache;
            return this;
        }

        public Builder executor(ExecutorService executor) {
            this.executor = executor;
            return this;
        }

        public Builder fetcher(Fetcher fetcher) {
            this.fetcher = fetcher;
            return this;
        }

        public EngineConfig build() {
            return new EngineConfig(this);
        }
    }
}
