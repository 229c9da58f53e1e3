/*
 * Provider that builds a StateLoader by passing a context, a TaskHolder2 and a StateHolder, each
 * resolved from its provider on every get, to androidx.lifecycle.p_2.h; the argument order must
 * match that helper.
 */
package app.core2;

import android.content.Context;

public final class ViewModelFactory implements Provider3 {
    public final Provider2 contextProvider;
    public final Provider2 dataProvider;
    public final Provider2 configProvider;

    public ViewModelFactory(
            Provider2 contextProvider,
            Provider2 dataProvider,
            Provider2 configProvider) {
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final StateLoader get() {
        return androidx.lifecycle.p_2.h(
                (Context) contextProvider.get(),
                (TaskHolder2) dataProvider.get(),
                (StateHolder) configProvider.get());
    }
}
