package app.core2;

import java.security.GeneralSecurityException;

/** Reads a key out of its stored form. */
public interface KeyConverter {
    Logger4 createKey(KeyFormat keyFormat) throws GeneralSecurityException;
}
