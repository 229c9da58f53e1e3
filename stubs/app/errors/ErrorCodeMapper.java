// Stand-in for app.errors.ErrorCodeMapper, Play services' minified enum of the certificate lookup's error codes as the
// verifier reads them: each code numbered from 1 (code 4: the package was not found), an unknown one as the first.
package app.errors;

public final class ErrorCodeMapper {
    private ErrorCodeMapper() {
    }

    /** The number (from 1) of the error code a result parcel carries (counted from 0). */
    public static int toIndex(int code) {
        return code >= 0 ? code + 1 : 1;
    }

    /** The number of the error code a result holds, as toIndex reads it. */
    public static int map(int code) {
        return toIndex(code);
    }
}
