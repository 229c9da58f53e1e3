/*
 * Assembles a new ViewAdSession on each get call from ten injected providers. Nine of them are
 * resolved in constructor-argument order. handleProvider is not called here; it is wrapped by
 * SingletonProvider.lazy and handed over as a LazyValue.
 */
package app.core2;

import android.content.Context;
import android.view.View;

import java.util.concurrent.Executor;

public final class SessionFactory3 implements Provider3 {
    public final Provider2 paramsProvider;
    public final Provider2 contextProvider;
    public final Provider2 pageProvider;
    public final Provider2 viewProvider;
    public final Provider2 configProvider;
    public final Provider2 listenerProvider;
    public final Provider2 adProvider;
    public final Provider2 flagsProvider;
    public final Provider2 handleProvider;
    public final Provider2 executorProvider;

    public SessionFactory3(
            Provider2 paramsProvider,
            Provider2 contextProvider,
            Provider2 pageProvider,
            Provider2 viewProvider,
            Provider2 configProvider,
            Provider2 listenerProvider,
            Provider2 adProvider,
            Provider2 flagsProvider,
            Provider2 handleProvider,
            Provider2 executorProvider) {
        this.paramsProvider = paramsProvider;
        this.contextProvider = contextProvider;
        this.pageProvider = pageProvider;
        this.viewProvider = viewProvider;
        this.configProvider = configProvider;
        this.listenerProvider = listenerProvider;
        this.adProvider = adProvider;
        this.flagsProvider = flagsProvider;
        this.handleProvider = handleProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final ViewAdSession get() {
        AdEventSender sender = (AdEventSender) paramsProvider.get();
        Context context = (Context) contextProvider.get();
        ViewContainer viewHolder = (ViewContainer) pageProvider.get();
        // The view container, the view and the result supplier are required. A null from any of
        // them fails its check before a session is built, though earlier providers have already
        // run by then.
        CodecUtil.checkNotNull(viewHolder);
        View view = (View) viewProvider.get();
        CodecUtil.checkNotNull(view);
        Config config = (Config) configProvider.get();
        ResultSupplier result = (ResultSupplier) listenerProvider.get();
        CodecUtil.checkNotNull(result);
        AppContext appContext = (AppContext) adProvider.get();
        ViewSettings settings = (ViewSettings) flagsProvider.get();
        // Wrapping the handle instead of calling get keeps that provider out of this method; the
        // session receives the LazyValue.
        LazyValue lazyHandle = SingletonProvider.lazy(handleProvider);
        Executor executor = (Executor) executorProvider.get();
        // Argument order must match the ViewAdSession constructor. Each value is cast at its own
        // line, so a provider returning the wrong type fails there with ClassCastException.
        return new ViewAdSession(sender, context, viewHolder, view, config, result, appContext, settings, lazyHandle, executor);
    }
}
