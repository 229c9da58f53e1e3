package app.common;

import android.content.Intent;

/** Play services is present but needs the user to repair it (update, enable); the intent leads there. */
public final class ServiceRepairableException extends Exception {
    public final int connectionStatusCode;
    public final Intent intent;

    public ServiceRepairableException(int connectionStatusCode, String message, Intent intent) {
        super(message);
        this.connectionStatusCode = connectionStatusCode;
        this.intent = intent;
    }
}
