package app.core2;

import java.security.GeneralSecurityException;

/** A security check that failed for an underlying cause. */
public class GeneralSecurityFailure extends GeneralSecurityException {
    public GeneralSecurityFailure(Throwable cause) {
        super(cause);
    }
}
