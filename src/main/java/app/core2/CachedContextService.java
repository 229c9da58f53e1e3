package app.core2;

import android.content.Context;

import java.util.Set;

/** The context service MultiServiceFactory makes: the cache executor, the app context and the set it is handed. */
public class CachedContextService {
    public final ListeningExecutorService executor;
    public final Context context;
    public final Set entries;

    public CachedContextService(ListeningExecutorService executor, Context context, Set entries) {
        this.executor = executor;
        this.context = context;
        this.entries = entries;
    }
}
