/*
 * Mapper that always returns null. A non-null input must be an Exception or the cast throws
 * ClassCastException, while a null input passes through.
 */
package app.core2;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class NullSafeMapper implements Mapper{
    @Override
    @NullableDecl
    public final Object apply(@NullableDecl Object errorException) {
        Exception exception = (Exception) errorException;
        return null;
    }
}
