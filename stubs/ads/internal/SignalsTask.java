// Stands in for the signals task of the ads service's signal graph (Play services' own process), which the project
// doesn't carry: run on the background executor, it takes the session signal from the click handler's signal
// provider for the app's context ("" while that provider has no signal program, as the stand-in services leave it).
package ads.internal;

import android.content.Context;

import java.util.concurrent.Callable;

import app.core2.DeepLinkHandler;

public final class SignalsTask implements Callable {
    public final DeepLinkHandler handler;
    public final Context context;

    public SignalsTask(DeepLinkHandler handler, Context context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public final Object call() {
        return this.handler.resolver.getSessionSignal(this.context);
    }
}
