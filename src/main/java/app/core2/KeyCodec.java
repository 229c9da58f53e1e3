/*
 * Supplies a raw key and unwraps a wrapped key into a SeekTable2.
 */
package app.core2;

import java.security.GeneralSecurityException;

public interface KeyCodec {
    byte[] getKey() throws GeneralSecurityException;

    SeekTable2 unwrap(byte[] wrappedKey) throws GeneralSecurityException;
}
