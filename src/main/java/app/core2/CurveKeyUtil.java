package app.core2;

import com.google.crypto.tink.subtle.X25519;

import java.security.InvalidKeyException;

/** X25519 keys (Tink's X25519): the public key of a private key. */
public class CurveKeyUtil {
    public static byte[] derivePublicKey(byte[] privateKey) throws InvalidKeyException {
        return X25519.publicFromPrivate(privateKey);
    }
}
