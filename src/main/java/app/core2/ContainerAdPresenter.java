package app.core2;

import android.content.Context;
import android.view.ViewGroup;

/**
 * An ad request's presentation in the view group it is placed in, with the executor it runs on and the shared
 * cache executor (AdPresenter's second role, as ViewProviderFactory builds it).
 */
public final class ContainerAdPresenter {
    public final ListeningExecutorService executor;
    public final ListeningExecutorService cache;
    public final Context context;
    public final AdRequestConfig requestConfig;
    public final ViewGroup container;

    public ContainerAdPresenter(ListeningExecutorService executor, ListeningExecutorService cache, Context context,
            AdRequestConfig requestConfig, ViewGroup container) {
        this.executor = executor;
        this.cache = cache;
        this.context = context;
        this.requestConfig = requestConfig;
        this.container = container;
    }
}
