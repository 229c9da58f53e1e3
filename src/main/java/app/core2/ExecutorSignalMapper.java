/*
 * Bundles a context, a listening executor and an ad request configuration as three fixed
 * references, with no behavior beyond keeping them together.
 */
package app.core2;

import android.content.Context;

public class ExecutorSignalMapper {
    public final Context context;
    public final ListeningExecutorService executor;
    public final AdRequestConfig requestConfig;

    public ExecutorSignalMapper(Context context, ListeningExecutorService executor, AdRequestConfig requestConfig) {
        this.context = context;
        this.executor = executor;
        this.requestConfig = requestConfig;
    }
}
