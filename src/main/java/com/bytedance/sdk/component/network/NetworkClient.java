/*
 * Builds one HttpClient from the Builder's timeouts and interceptors and hands it to every
 * JsonRequest, FormRequest and ResumableDownloader it creates, so they all share it. When tracing
 * is on, a ComponentHolder is added as the first interceptor and receives the config id in
 * initialize. Both initialize and activate work on per-config components in ComponentRegistry,
 * keyed by the app id. Because activate uses the configId that initialize stores, initialize has
 * to run first; otherwise configId stays 0.
 */
package com.bytedance.sdk.component.network;

import android.content.Context;
import android.support.v4.media.session.c_2;

import com.applovin.exoplayer2.e.g.s_2;
import com.bytedance.sdk.component.net.request.HttpClient;
import com.bytedance.sdk.component.net.request.Interceptor;
import com.bytedance.sdk.component.cache4.AppConfig;
import com.bytedance.sdk.component.cache4.ComponentHolder;
import com.bytedance.sdk.component.cache4.ComponentRegistry;
import com.bytedance.sdk.component.cache4.RemoteConfigFetcher;
import com.bytedance.sdk.component.download.FormRequest;
import com.bytedance.sdk.component.download.JsonRequest;
import com.bytedance.sdk.component.download.ResumableDownloader;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NetworkClient {

    /**
     * App id from AppConfig; it keys every ComponentRegistry lookup and is 0 until initialize
     * runs.
     */
    private int configId;

    /**
     * Non-null only when the Builder had tracing enabled.
     */
    private ComponentHolder holder;

    private HttpClient client;

    /**
     * Throws IllegalArgumentException for a null context or appConfig before changing any state.
     */
    public void initialize(Context context, boolean isPreTest, AppConfig appConfig) {
        if (context == null) {
            throw new IllegalArgumentException(ic.a_2.a("", ""));
        }
        if (appConfig == null) {
            throw new IllegalArgumentException(ic.a_2.a("", ""));
        }
        configId = appConfig.getAppId();
        if (holder != null) {
            holder.setConfigId(configId);
        }
        // Looks up the registry entry for configId. It then sets the enabled flag, registers the
        // AppConfig as listener, and initialises it with whether this is the main process.
        ComponentRegistry.getInstance().get(configId).setEnabled(isPreTest);
        ComponentRegistry.getInstance().get(configId).setListener(appConfig);
        ComponentRegistry.getInstance().get(configId).init(context, NetworkUtils.isMainProcess(context));
    }

    /**
     * Reachable only through Builder.build. Every timeout is read as milliseconds.
     */
    private NetworkClient(NetworkClient.Builder builder) {
        HttpClient.Builder b1 = new HttpClient.Builder().connectTimeout(builder.connectTimeout, TimeUnit.MILLISECONDS).writeTimeout(builder.writeTimeout, TimeUnit.MILLISECONDS).readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS);
        // The tracing holder is added before any caller-supplied interceptors.
        if (builder.tracing) {
            holder = new ComponentHolder();
            b1.addInterceptor(holder);
        }
        if (builder.interceptors != null && builder.interceptors.size() > 0) {
            for (Interceptor interceptor : builder.interceptors) {
                b1.addInterceptor(interceptor);
            }
        }
        client = b1.build();
    }

    /**
     * Turns RemoteConfigFetcher on globally. It then loads the saved state and refreshes the
     * fetcher for configId in a process that matches isSpecialProcess, in the main process, and in
     * a non-main process when isAdProcess is true.
     */
    public void activate(Context context, boolean isAdProcess) {
        RemoteConfigFetcher.setEnabled(true);
        if(isSpecialProcess(context) || (!NetworkUtils.isMainProcess(context) && isAdProcess)) {
            ComponentRegistry.getInstance().getFetcher(configId, context).loadState();
            ComponentRegistry.getInstance().getFetcher(configId, context).refresh();
        }
        if (NetworkUtils.isMainProcess(context)) {
            ComponentRegistry.getInstance().getFetcher(configId, context).loadState();
            ComponentRegistry.getInstance().getFetcher(configId, context).refresh();
        }

    }

    public static void applyEnvironment() {
        Logger2.setKind(Logger2.Kind.DEFAULT);
    }

    /**
     * True only when the process name is non-null and ends with one of two given suffixes.
     */
    private static boolean isSpecialProcess(Context context) {
        String curProcess = NetworkUtils.getProcessName(context);
        boolean result = curProcess != null && (curProcess.endsWith(ic.a_2.a("", "")) || curProcess.endsWith(ic.a_2.a("", "")));
        return result;
    }

    /**
     * Each call returns a new request that uses the shared client.
     */
    public JsonRequest createJsonRequest() {
        JsonRequest request = new JsonRequest(client);
        return request;
    }

    public FormRequest createFormRequest() {
        FormRequest request = new FormRequest(client);
        return request;
    }

    public ResumableDownloader createRawRequest() {
        ResumableDownloader request = new ResumableDownloader(client);
        return request;
    }

    public HttpClient getClient() {
        return client;
    }

    /**
     * Defaults are 10000 ms for connect, read and write, tracing on, and no extra interceptors.
     */
    public static final class Builder {

        public int connectTimeout;
        public int readTimeout;
        public int writeTimeout;
        public boolean tracing;

        /**
         * There is no setter for this list, so callers add interceptors to it directly before
         * build.
         */
        public final List<Interceptor> interceptors;

        public Builder() {
            this.tracing = true;
            this.interceptors = new ArrayList<Interceptor>();
            this.connectTimeout = 10000;
            this.readTimeout = 10000;
            this.writeTimeout = 10000;
        }

        public NetworkClient.Builder setConnectTimeout(long connectTimeout, TimeUnit timeUnit) {
            this.connectTimeout = validateTimeout(ic.a_2.a("", ""), connectTimeout, timeUnit);
            return this;
        }
        public NetworkClient.Builder setTracing(boolean b) {
            this.tracing = b;
            return this;
        }

        /**
         * Converts a duration to milliseconds and rejects bad input. A negative duration or a
         * value above Integer.MAX_VALUE ms throws IllegalArgumentException, and a null unit throws
         * NullPointerException. A non-zero duration that rounds to 0 ms, such as 500 microseconds,
         * is also rejected, while 0 itself is allowed. For example, 30 seconds becomes 30000.
         */
        private static int validateTimeout(String name, long duration, TimeUnit unit) {
            long millis;
            if (duration < 0L) {
                throw new IllegalArgumentException(s_2.b("", "", c_2.c(name)));
            } else if (unit == null) {
                throw new NullPointerException(ic.a_2.a("", ""));
            } else {
                millis = unit.toMillis(duration);
                if (millis > 2147483647L) {
                    throw new IllegalArgumentException(s_2.b("", "", c_2.c(name)));
                } else if (millis == 0L && duration > 0L) {
                    throw new IllegalArgumentException(s_2.b("", "", c_2.c(name)));
                } else {
                    return (int)millis;
                }
            }
        }

        /**
         * Each call builds a new NetworkClient with its own HttpClient, using the fields as they
         * are at that moment.
         */
        public NetworkClient build() {
            return new NetworkClient(this);
        }
        public NetworkClient.Builder setReadTimeout(long readTimeout, TimeUnit timeUnit) {
            this.readTimeout = validateTimeout(ic.a_2.a("", ""), readTimeout, timeUnit);
            return this;
        }
        public NetworkClient.Builder setWriteTimeout(long writeTimeout, TimeUnit timeUnit) {
            this.writeTimeout = validateTimeout(ic.a_2.a("", ""), writeTimeout, timeUnit);
            return this;
        }
    }
}
