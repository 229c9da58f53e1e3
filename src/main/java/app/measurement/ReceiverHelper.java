/*
 * Logs broadcast and service intents through the logger of the MeasurementManager instance fetched
 * for the stored context.
 */
package app.measurement;

import android.content.Context;
import android.content.Intent;

import app.base.Preconditions;
import app.strings.StringDecoder;

public final class ReceiverHelper {
    public final Context context;

    public ReceiverHelper(Context context) {
        Preconditions.checkNotNull(context);
        this.context = context;
    }

    public final void logAppStart() {
        // Looks up the manager instance on each call instead of holding it, passing null for the
        // other two arguments.
        MeasurementManager.getInstance(this.context, null, null).getLogger().verboseLogger.logMessage(StringDecoder.decode("", ""));
    }

    public final void logAppStop() {
        MeasurementManager.getInstance(this.context, null, null).getLogger().verboseLogger.logMessage(StringDecoder.decode("", ""));
    }

    /**
     * A null intent is reported as an error and ignored; otherwise only its action, which may
     * itself be null, is logged.
     */
    public final void handleAction(Intent intent) {
        if (intent == null) {
            getLogger().errorLogger.logMessage(StringDecoder.decode("", ""));
            return;
        }
        String action = intent.getAction();
        getLogger().verboseLogger.logWithArg(StringDecoder.decode("", ""), action);
    }

    /**
     * Same null handling as handleAction, with its own messages.
     */
    public final void handleServiceAction(Intent intent) {
        if (intent == null) {
            getLogger().errorLogger.logMessage(StringDecoder.decode("", ""));
            return;
        }
        String action = intent.getAction();
        getLogger().verboseLogger.logWithArg(StringDecoder.decode("", ""), action);
    }

    public final Logger2 getLogger() {
        return MeasurementManager.getInstance(this.context, null, null).getLogger();
    }
}
