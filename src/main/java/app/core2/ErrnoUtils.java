/*
 * Tells whether a throwable is an Android ErrnoException whose errno equals EACCES. Any other
 * throwable, including null, gives false.
 */
package app.core2;

import android.system.ErrnoException;
import android.system.OsConstants;

public final class ErrnoUtils {
    public static boolean isPermissionDenied(Throwable throwable) {
        return ErrnoUtils.isAccessDeniedErrno(throwable);
    }

    private static boolean isAccessDeniedErrno(Throwable throwable) {
        return throwable instanceof ErrnoException && ((ErrnoException)throwable).errno == OsConstants.EACCES;
    }
}
