// Stands in for Play services' ApiException: a failed call into Play services, with the status it failed with.
package app.api;

import com.google.android.gms.common.api.Status;

/** A call into Play services failed with this status. */
public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        super(status.d + ": " + (status.e != null ? status.e : ""));
        this.status = status;
    }
}
