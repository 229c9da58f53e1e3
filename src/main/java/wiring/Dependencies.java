package wiring;

import app.core2.AdsRuntimeConfig;
import app.core2.ResultIndexPair;

/** What a signals request's graph is built from: the runtime's graph, and the key of the request being served. */
public final class Dependencies {
    public final AdsRuntimeConfig runtimeConfig;
    public ResultIndexPair resultPair;

    public Dependencies(AdsRuntimeConfig runtimeConfig) {
        this.runtimeConfig = runtimeConfig;
    }
}
