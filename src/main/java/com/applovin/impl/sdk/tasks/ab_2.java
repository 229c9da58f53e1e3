package com.applovin.impl.sdk.tasks;

import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.request.QueryParams;

/**
 * {@link AbstractPostbackTask} under its short names: a() the endpoint, a(code) a failed request, a(result) the
 * server's answer, a(body) the request's parameters, b() whether the ad's result is already known.
 */
public abstract class ab_2 extends AbstractPostbackTask {

    public ab_2(final String tag, final n_2 sdk) {
        super(tag, sdk);
    }

    public abstract String a();

    public abstract void a(com.applovin.impl.sdk.b.c_2 result);

    public abstract void a(org.json.JSONObject body);

    public abstract boolean b();

    public void a(final int errorCode) {
        super.reportError(errorCode);
    }

    @Override
    public String getEndpoint() {
        return a();
    }

    @Override
    public void reportError(final int errorCode) {
        a(errorCode);
    }

    @Override
    public void handleResponse(final QueryParams params) {
        a(com.applovin.impl.sdk.b.c_2.a(params.getName(), params.getParameters()));
    }

    @Override
    public void addParameters(final org.json.JSONObject body) {
        a(body);
    }

    @Override
    public boolean isAdValid() {
        return b();
    }
}
