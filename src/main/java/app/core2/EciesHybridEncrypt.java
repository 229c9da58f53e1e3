package app.core2;

import com.google.crypto.tink.HybridEncrypt;
import com.google.crypto.tink.hybrid.EciesParameters;
import com.google.crypto.tink.hybrid.EciesPublicKey;
import com.google.crypto.tink.subtle.EciesAeadHkdfHybridEncrypt;
import com.google.crypto.tink.util.Bytes;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.spec.ECPoint;

/**
 * ECIES-AEAD-HKDF encryption to a public key (SettingsMessage9: its parameters and the point's x and y): each message
 * gets a fresh ephemeral key in front of its ciphertext. Run by Tink's EciesAeadHkdfHybridEncrypt, made from the
 * key's parameters as ParamsValidator reads them.
 */
public class EciesHybridEncrypt implements MacVerifier {
    private final HybridEncrypt encrypt;

    public EciesHybridEncrypt(SettingsMessage9 key) throws GeneralSecurityException {
        this.encrypt = EciesAeadHkdfHybridEncrypt.create(publicKey(key));
    }

    /** The key as Tink's EciesPublicKey: the X25519 point in x, or the NIST curve point (x, y). */
    public static EciesPublicKey publicKey(SettingsMessage9 key) throws GeneralSecurityException {
        EciesParameters parameters = ParamsValidator.toParameters(key.getConfig());
        if (parameters.getCurveType() == EciesParameters.CurveType.X25519) {
            return EciesPublicKey.createForCurveX25519(parameters, Bytes.copyFrom(key.getKeyBytes().toByteArray()), null);
        }
        ECPoint point = new ECPoint(new BigInteger(1, key.getKeyBytes().toByteArray()),
                new BigInteger(1, key.getValueBytes().toByteArray()));
        return EciesPublicKey.createForNistCurve(parameters, point, null);
    }

    /** The ciphertext of the plaintext, bound to the context info. */
    @Override
    public final byte[] computeMac(byte[] plaintext, byte[] contextInfo) throws GeneralSecurityException {
        return this.encrypt.encrypt(plaintext, contextInfo);
    }
}
