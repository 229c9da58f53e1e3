/*
 * Handles requests whose remote config carries a string, parsing it as a Uri and passing it to a
 * DeepLinkTask that runs on the executor. canHandle accepts only when the context is an Activity,
 * BrowserChecker reports a default browser, and the config string is non-empty. createRequest
 * repeats the same lookup and tolerates a missing value.
 */
package app.core2;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.concurrent.Executor;

public final class DeepLinkHandler2 implements RequestHandler2 {
    public final Context context;
    public final Executor executor;
    public final Launcher launcher;
    public final CooldownStateMachine tracker;

    public DeepLinkHandler2(Context context, Executor executor, Launcher launcher, CooldownStateMachine tracker) {
        this.context = context;
        this.launcher = launcher;
        this.executor = executor;
        this.tracker = tracker;
    }

    @Override
    public final ListenableFuture createRequest(EventPair eventPair, RemoteConfig2 remoteConfig2) {
        Uri parse;
        String string = null;
        // Any exception from the lookup, such as a missing key, leaves string null, and the task
        // then receives a null Uri.
        try {
            string = remoteConfig2.config.getString(StringTable.MessageBuilder.decode("", ""));
        } catch (Exception e) {
            // Ignore
        }
        if (string != null) {
            parse = Uri.parse(string);
        } else {
            parse = null;
        }

        // Chaining off an already completed future makes DeepLinkTask run on the executor rather
        // than on the caller's thread.
        return Futures.transformAsync(Futures.immediateFuture(null), new DeepLinkTask(this, parse, eventPair, remoteConfig2, 0), executor);
    }

    @Override
    public final boolean canHandle(EventPair eventPair, RemoteConfig2 remoteConfig2) {
        if ((context instanceof Activity) && BrowserChecker.isDefaultBrowser(context)) {
            String string = null;
            try {
                string = remoteConfig2.config.getString(StringTable.MessageBuilder.decode("", ""));
            } catch (Exception e) {
                // Ignore
            }
            // TextUtils.isEmpty treats both null and "" as empty, so a failed lookup returns
            // false.
            return !TextUtils.isEmpty(string);
        }
        return false;
    }
}
