/*
 * Logs an exception and, when the owner's notifier has a handler, posts a DispatchRunnable2 of
 * kind 2 carrying the error to that handler's thread.
 */
package app.core2;

import android.os.Handler;

import app.text.StringTable;

public final class ErrorReporter {
    public final AudioRenderer owner;

    public ErrorReporter(AudioRenderer owner) {
        super();
        this.owner = owner;
    }

    public void reportError(Exception error) {
        Log2.logError(StringTable.decode("", ""), StringTable.decode("", ""), error);
        Notifier notifier = this.owner.notifier;
        Handler handler = notifier.handler;
        if (handler != null) {
            handler.post(new DispatchRunnable2(notifier, error, 2));
        }
    }
}
