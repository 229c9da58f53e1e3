/*
 * Each get call builds a new RequestHandler from a Context and an AbstractTaskFactory taken from
 * the two injected providers, and always passes 0 as the third argument.
 */
package app.core2;

import android.content.Context;

public final class AcFactory
        implements Provider3 {
    public final Provider2 contextProvider;
    public final Provider2 fmProvider;

    public AcFactory(Provider2 contextProvider, Provider2 fmProvider) {
        this.contextProvider = contextProvider;
        this.fmProvider = fmProvider;
    }

    @Override
    public final RequestHandler get() {
        Context context = (Context) contextProvider.get();
        AbstractTaskFactory taskFactory = (AbstractTaskFactory) fmProvider.get();
        return new RequestHandler(context, taskFactory, 0);
    }
}
