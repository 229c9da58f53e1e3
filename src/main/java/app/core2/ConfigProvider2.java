/*
 * Supplies a StateLoader on each get call by pulling a Context, a TaskHolder2 and a StateHolder
 * from its three providers and passing them, in that order, to a lifecycle helper. Every call
 * queries the providers again.
 */
package app.core2;

import android.content.Context;

public final class ConfigProvider2 implements Provider3 {
    public final Provider2 contextProvider;
    public final Provider2 taskProvider;
    public final Provider2 stateProvider;

    public ConfigProvider2(Provider2 contextProvider, Provider2 taskProvider, Provider2 stateProvider) {
        this.contextProvider = contextProvider;
        this.taskProvider = taskProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public final StateLoader get() {
        return androidx.lifecycle.p_2.h((Context) this.contextProvider.get(), (TaskHolder2) this.taskProvider.get(), (StateHolder) this.stateProvider.get());
    }
}
