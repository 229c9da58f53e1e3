package app.core2;

import android.content.Context;

import app.strings.StringDecoder;

/** Preloads the ads module for the app id the manifest names, off the main thread. */
public final class CacheLoader implements Runnable {
    public final CacheHolder holder;
    public final Context context;
    public final String appId;

    public CacheLoader(CacheHolder holder, Context context, String appId) {
        this.holder = holder;
        this.context = context;
        this.appId = appId;
    }

    @Override
    public final void run() {
        try {
            DynamiteLoader.loadModule(context);
        } catch (WrappedException3 e) {
            Logger2.errorWithThrowable(StringDecoder.decode("", "") + appId, e);
        }
    }
}
