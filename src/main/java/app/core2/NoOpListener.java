package app.core2;

import app.remote2.AdErrorParcel;

public final class NoOpListener implements RequestOptions {

    @Override
    public final synchronized boolean isActive() {
        return false;
    }

    @Override
    public final synchronized boolean isReady() {
        return true;
    }

    @Override
    public final synchronized ConfigSnapshot getError() {
        return null;
    }

    @Override
    public final RequestOptions setUrl(String str) {
        return this;
    }

    @Override
    public final RequestOptions setMessage(String str) {
        return this;
    }


    @Override
    public final RequestOptions setResult(AdErrorParcel result) {
        return this;
    }

    @Override
    public final RequestOptions setTag(String str) {
        return this;
    }

    @Override
    public final RequestOptions setHeaders(AdConfigParser config) {
        return this;
    }

    @Override
    public final RequestOptions setException(Throwable th) {
        return this;
    }

    @Override
    public final RequestOptions setCode(int code) {
        return this;
    }

    @Override
    public final RequestOptions disableRetries() {
        return this;
    }

    @Override
    public final RequestOptions setSecure(boolean secure) {
        return this;
    }

    @Override
    public final RequestOptions disableCache() {
        return this;
    }
}
