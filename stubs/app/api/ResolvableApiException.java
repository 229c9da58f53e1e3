// Stands in for Play services' ResolvableApiException: a failed call the user can resolve through its status.
package app.api;

import com.google.android.gms.common.api.Status;

/** A failed call that the user can resolve through the status's resolution. */
public class ResolvableApiException extends ApiException {
    public ResolvableApiException(Status status) {
        super(status);
    }
}
