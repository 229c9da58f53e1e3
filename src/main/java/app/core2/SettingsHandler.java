/*
 * Handles a settings message by reading one field and storing it as a boolean in the AdInfoStore
 * of the source Config's context. Values that match neither of two accepted strings, compared
 * ignoring case, are dropped. A storage IOException goes to the shared error reporter instead of
 * propagating.
 */
package app.core2;

import java.io.IOException;
import java.util.Map;

import app.connection.ParcelColorHelper;
import app.stringtable.MessageBuilder;
import ads.webview.AdServices;

public final class SettingsHandler implements MessageHandler {
    @Override
    public void handle(Object source, Map fields) {
        Config config = (Config)source;
        try {
            String enabled = (String)fields.get(MessageBuilder.build("", ""));
            if(!ParcelColorHelper.equalsIgnoreCase(MessageBuilder.build("", ""), enabled) && !ParcelColorHelper.equalsIgnoreCase(MessageBuilder.build("", ""), enabled)) {
                return;
            }
            // Boolean.parseBoolean returns true only for "true" in any case, so every other
            // accepted value is stored as false.
            AdInfoStore.getInstance(config.getContext())
                    .storage
                    .put(MessageBuilder.build("", ""), Boolean.parseBoolean(enabled));
        }
        catch(IOException e) {
            AdServices.instance.errorReporter.report(e, MessageBuilder.build("", ""));
        }
    }
}
