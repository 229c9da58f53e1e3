/*
 * Builds the DeepLinkHandler on a background executor thread. It prepares FlagUtils for the
 * owner's context, then wraps a new ExtendedTaskFactory made with adConfig.versionName. The result
 * reaches the ad only through AdWebView.initFuture, which UrlBuildTask waits on.
 */
package ads.webview;

import android.content.Context;

import app.core2.DeepLinkHandler;
import app.core2.ExtendedTaskFactory;
import app.core2.FlagUtils;

import java.util.concurrent.Callable;

public final class ClientInitCallable implements Callable<DeepLinkHandler> {
    public final AdWebView owner;

    public ClientInitCallable(final AdWebView owner) {
        this.owner = owner;
    }

    @Override
    public final DeepLinkHandler call() throws Exception {
        final String packageName = owner.adConfig.versionName;
        final Context context = this.owner.context;
        // Reading the field initializes the task factory class before it is set up.
        final int factoryFlags = ExtendedTaskFactory.TYPE;
        // Runs before the factory is built, after the factory class is initialised by the field
        // read above.
        FlagUtils.prepare(context, false);
        final ExtendedTaskFactory taskFactory = new ExtendedTaskFactory(context, packageName, false);
        return new DeepLinkHandler(taskFactory);
    }
}
