/*
 * call builds the script logger module: a TemplateFunctions whose log callback writes messages to
 * the measurement log of the SqliteConfigStore passed in as owner.
 */
package app.core2;

import java.util.List;
import java.util.concurrent.Callable;

import app.expr.TemplateFunctions;
import app.measurement.LogHelper;
import app.measurement.SqliteConfigStore;

/** Makes the script logger module the measurement rules run with: its messages go to the measurement log. */
public final class SessionCallable implements Callable {
    public final Object owner;
    public final int kind;

    public SessionCallable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        // owner is cast without a check, so anything other than a SqliteConfigStore throws
        // ClassCastException here.
        SqliteConfigStore store = (SqliteConfigStore) this.owner;
        return new TemplateFunctions((boolean warning, boolean recorded, String message, List<String> args) -> {
            // Messages not marked as recorded are dropped. Warnings go to the warn logger and the
            // rest to the verbose logger; both are looked up again for each message.
            if (recorded) {
                LogHelper logger = warning ? store.context.getLogger().warnLogger : store.context.getLogger().verboseLogger;
                logger.log(message, args);
            }
        });
    }
}
