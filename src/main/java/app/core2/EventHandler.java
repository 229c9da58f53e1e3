/*
 * Message handler that clears the stored identifiers and the stored ad info for the config's
 * context. An IOException is reported, not thrown.
 */
package app.core2;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import ads.webview.AdServices;
import stringtable.MessageBuilder;

public final class EventHandler implements MessageHandler {
    @Override
    public final void handle(Object obj, Map map) {
        Config config = (Config) obj;
        try {
            IdentifierStore identifierStore = PaidLifecycle.getInstance(config.getContext());
            Objects.requireNonNull(identifierStore);
            // Clearing holds the PaidLifecycle class lock, so it cannot overlap other code that
            // synchronizes on that class.
            synchronized (PaidLifecycle.class) {
                identifierStore.clearStoredIds(false);
            }
            // This step is skipped when clearing the identifiers throws IOException.
            AdInfoStore.getInstance(config.getContext()).clearStored();
        } catch (IOException e) {
            AdServices.core.errorReporter.report(e, MessageBuilder.build("", ""));
        }
    }
}
