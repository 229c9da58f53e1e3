package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.config.SettingKey;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.network.HttpClient;
import com.applovin.impl.sdk.network.c_2;

/**
 * A task that sends one request (c_2) and answers through its own a(...) callbacks; a(key) and b(key) name the settings
 * that hold the request's address and backup address. The ad network is not reached in this build: the request
 * answers as unreachable, with its default response.
 */
public abstract class u_2<T> extends a_2 implements com.applovin.impl.sdk.network.b_2.c_2<T> {

    private final c_2 request;
    private SettingKey<String> urlKey;
    private SettingKey<String> backupUrlKey;
    private com.applovin.impl.sdk.tasks.o_2.a_2 queue;

    public u_2(final c_2 request, final n_2 sdk) {
        this(request, sdk, false);
    }

    public u_2(final c_2 request, final n_2 sdk, final boolean runOnCustomThread) {
        super(strings.StringDecoder.decode("", ""), sdk, runOnCustomThread);
        this.request = request;
    }

    public void a(final SettingKey<String> urlKey) {
        this.urlKey = urlKey;
    }

    public void b(final SettingKey<String> backupUrlKey) {
        this.backupUrlKey = backupUrlKey;
    }

    /** The queue the request runs on. */
    public void a(final com.applovin.impl.sdk.tasks.o_2.a_2 queue) {
        this.queue = queue;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        a(HttpClient.NO_NETWORK, null, (T) request.c());
    }
}
