package app.core2;

import java.security.GeneralSecurityException;

/** A cipher without authentication: encrypts with a fresh IV in front of the result, decrypts the same form. */
public interface Aead {
    byte[] encrypt(byte[] plaintext) throws GeneralSecurityException;

    byte[] decrypt(byte[] ciphertext) throws GeneralSecurityException;
}
