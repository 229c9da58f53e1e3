/*
 * Builds one of two objects on each get call, chosen by the kind fixed at construction. Kind 0
 * pulls a Context and a WebViewBridge from the two providers and wraps them in a ClickReporter.
 * Any other kind takes a DataSource from the first provider and has SetFactory build a set from it
 * and the shared cache executor.
 */
package app.core2;

import android.content.Context;

import ads.webview.ClickReporter;

import java.util.Set;

public final class ClientFactory implements Provider3 {
    public final int kind;
    public final Object extra;
    public final Provider2 firstProvider;
    public final Supplier secondProvider;
    public ClientFactory(Object extra, Provider2 firstProvider, Supplier secondProvider, int kind) {
        this.kind = kind;
        this.extra = extra;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        // Every kind except 0 takes the default branch, for example 1 or -3, so in that case
        // firstProvider must yield a DataSource rather than a Context.
        switch (this.kind) {
            case 0:
                return new ClickReporter((Context) this.firstProvider.get(), (WebViewBridge) this.secondProvider.get());
            default:
                DataSource dataSource = (DataSource) this.firstProvider.get();
                ListeningExecutorService cache = BackgroundExecutors.CACHE;
                CodecUtil.checkNotNull(cache);
                Set set = SetFactory.create(dataSource, cache);
                CodecUtil.checkNotNull(set);
                return set;
        }
    }
}
