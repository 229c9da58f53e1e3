package app.core2;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Set;

/** An ad's view component as its graph builds it: the executor it works on, its container, its context and its set of listeners. */
public final class ViewComponent {
    public final ListeningExecutorService executor;
    public final ViewGroup container;
    public final Context context;
    public final Set listeners;

    public ViewComponent(ListeningExecutorService executor, ViewGroup container, Context context, Set listeners) {
        this.executor = executor;
        this.container = container;
        this.context = context;
        this.listeners = listeners;
    }
}
