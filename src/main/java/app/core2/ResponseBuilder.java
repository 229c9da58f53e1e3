/*
 * Builds request parameters from the store's current request config, plus device and label data
 * taken from the config, which must be an ImpressionCache.
 */
package app.core2;

import app.remote2.AdRequestParcel;

import java.util.concurrent.Executor;

public final class ResponseBuilder {
    public NullableItemPair callback;
    public final Marker2 config;
    public final Executor executor;
    public final RequestData store;

    public ResponseBuilder(Marker2 config, RequestData store, Executor executor) {
        this.config = config;
        this.store = store;
        this.executor = executor;
    }

    @Deprecated
    public final Marker7 buildResult() {
        AdRequestConfig requestConfig = this.store.get().requestInfo;
        AdRequestParcel requestInfo = requestConfig.requestInfo;
        String contentId = requestConfig.contentId;
        ImpressionCache impressionCache = (ImpressionCache) this.config;
        // A new DeviceInfo snapshot is taken on each call to read the active network type.
        return new ParameterArray(requestInfo, contentId, new DeviceInfo(impressionCache.config.context).snapshot().activeNetworkType, impressionCache.config.label, requestConfig.timing);
    }
}
