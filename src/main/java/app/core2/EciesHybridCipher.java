/*
 * Derives a symmetric key from an elliptic-curve Diffie-Hellman agreement with a peer public key.
 * create maps a selector to curve type 1, 2 or 3, each paired with an HkdfKdf built from a decoded
 * string. unwrap generates a fresh key pair on that curve and agrees a secret with the peer key
 * decoded from the input. It then runs HKDF with the own encoded public key plus the input as
 * salt, and a label plus a curve-specific suffix as info. The result holds the derived key and the
 * own encoded key; getKey returns that same curve-specific suffix.
 */
package app.core2;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPoint;

import javax.crypto.Mac;

import app.strings.StringDecoder;

public final class EciesHybridCipher implements KeyCodec {
    public final HkdfKdf kdf;
    public final int curveType;

    public static EciesHybridCipher create(int curveType) throws GeneralSecurityException {
        // Subtracting 1 makes selector 1 the first case. Selector 2 gives type 2, while 0,
        // negatives and anything above 2 fall to the default and give type 3.
        switch (curveType - 1) {
            case 0:
                return new EciesHybridCipher(new HkdfKdf(StringDecoder.decode("", ""), 1), 1);
            case 1:
                return new EciesHybridCipher(new HkdfKdf(StringDecoder.decode("", ""), 1), 2);
            default:
                return new EciesHybridCipher(new HkdfKdf(StringDecoder.decode("", ""), 1), 3);
        }
    }

    @Override
    public final SeekTable2 unwrap(byte[] seed) throws GeneralSecurityException {
        // A new key pair is made on every call, so two calls with the same seed derive different
        // keys.
        KeyPair keyPair = EcKeys.generateKeyPair(EcKeys.getCurveSpec(this.curveType));
        ECPublicKey ephemeralPublicKey = EcKeys.decodePublicKey(EcKeys.getCurveSpec(this.curveType), seed);
        byte[] sharedSecret = EcKeys.computeSharedSecret((ECPrivateKey) keyPair.getPrivate(), ephemeralPublicKey);
        ECPoint sharedPoint = ((ECPublicKey) keyPair.getPublic()).getW();
        // The own public point is encoded once, and those bytes are both returned and used in the
        // salt, so the salt can be rebuilt from the returned bytes plus the seed.
        byte[] pubKey = EcKeys.encodePoint(EcKeys.getCurveSpec(this.curveType).getCurve(), 1, sharedPoint);
        // The salt is the own encoded key followed by the seed; reversing the order would derive a
        // different key.
        byte[] hkdfSalt = CodecUtil.concatBytes(pubKey, seed);
        byte[] annotation;
        switch (this.curveType - 1) {
            case 0:
                annotation = CryptoConstants.TINK_PREFIX_16;
                break;
            case 1:
                annotation = CryptoConstants.TINK_PREFIX_17;
                break;
            default:
                annotation = CryptoConstants.TINK_PREFIX_18;
                break;
        }
        byte[] info = CodecUtil.concatBytes(CryptoConstants.KDF_LABEL_ONE, annotation);
        HkdfKdf hkdfKdf = this.kdf;
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        // The output length is the MAC length of the kdf's algorithm; for an HmacSHA256 instance,
        // for example, that is 32 bytes.
        return new SeekTable2(hkdfKdf.derive(sharedSecret, hkdfSalt, info, Mac.getInstance((String) hkdfKdf.macAlgorithm).getMacLength()), pubKey);
    }

    @Override
    public final byte[] getKey() throws GeneralSecurityException {
        switch (this.curveType - 1) {
            case 0:
                return CryptoConstants.TINK_PREFIX_16;
            case 1:
                return CryptoConstants.TINK_PREFIX_17;
            default:
                return CryptoConstants.TINK_PREFIX_18;
        }
    }

    public EciesHybridCipher(HkdfKdf hkdf, int curveType) {
        this.kdf = hkdf;
        this.curveType = curveType;
    }
}
