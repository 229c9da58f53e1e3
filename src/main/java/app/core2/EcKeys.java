/*
 * Turns a curve number into JCA curve parameters and makes key pairs on them. It rebuilds public
 * and private keys from bytes, checks keys and points through Tink, runs single-phase ECDH and
 * encodes points. Coordinate lengths come from fieldSize in both directions, so a point that
 * encodePoint writes in format 1 has the exact layout decodePublicKey reads. All failures surface
 * as GeneralSecurityException.
 */
package app.core2;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.EllipticCurve;
import java.util.Arrays;

import javax.crypto.KeyAgreement;

import com.google.crypto.tink.internal.EllipticCurvesUtil;
import com.google.crypto.tink.subtle.EllipticCurves;

/** Elliptic-curve keys on the NIST curves: curve parameters, key pairs, point encoding and ECDH. */
public class EcKeys {
    /** The parameters of curve 1 (P-256), 2 (P-384) or 3 (P-521). */
    public static ECParameterSpec getCurveSpec(int curveType) throws GeneralSecurityException {
        // Only 1, 2 and 3 map to a curve; any other number, including 0, is refused rather than
        // given a default.
        String name;
        switch (curveType) {
            case 1:
                name = "secp256r1";
                break;
            case 2:
                name = "secp384r1";
                break;
            case 3:
                name = "secp521r1";
                break;
            default:
                throw new GeneralSecurityException("unknown curve " + curveType);
        }
        // The JCA provider resolves the named curve and returns its field, coefficients, generator
        // and order as an ECParameterSpec.
        AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
        parameters.init(new ECGenParameterSpec(name));
        return parameters.getParameterSpec(ECParameterSpec.class);
    }

    public static KeyPair generateKeyPair(ECParameterSpec spec) throws GeneralSecurityException {
        // The pair is random, drawn from the provider's default source of randomness.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(spec);
        return generator.generateKeyPair();
    }

    /** The public key whose point is encoded uncompressed (0x04, x, y) in the bytes. */
    public static ECPublicKey decodePublicKey(ECParameterSpec spec, byte[] encoded) throws GeneralSecurityException {
        // For example, P-256 gives size 32, so only 65-byte input that starts with 0x04 passes.
        // Compressed prefixes 0x02 and 0x03 are refused, and null is refused before any parsing.
        int size = fieldSize(spec.getCurve());
        if (encoded == null || encoded.length != 2 * size + 1 || encoded[0] != 4) {
            throw new GeneralSecurityException("invalid point encoding");
        }
        // Sign 1 reads the bytes as unsigned, so a coordinate whose top bit is set stays positive.
        BigInteger x = new BigInteger(1, Arrays.copyOfRange(encoded, 1, size + 1));
        BigInteger y = new BigInteger(1, Arrays.copyOfRange(encoded, size + 1, encoded.length));
        // The method makes no on-curve test of its own; checkPublicPoint does that.
        return (ECPublicKey) KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(new ECPoint(x, y), spec));
    }

    /** The private key of the curve whose scalar is the big-endian bytes. */
    public static ECPrivateKey toPrivateKey(int curveType, byte[] encoded) throws GeneralSecurityException {
        // The scalar is read as an unsigned big-endian number with no length or range check. The
        // curve comes from the number, not from the bytes.
        return (ECPrivateKey) KeyFactory.getInstance("EC").generatePrivate(new ECPrivateKeySpec(new BigInteger(1, encoded), getCurveSpec(curveType)));
    }

    /** Refuses a public key whose point is off the private key's curve or whose curve differs. */
    public static void checkKeyPair(ECPublicKey publicKey, ECPrivateKey privateKey) throws GeneralSecurityException {
        EllipticCurves.validatePublicKey(publicKey, privateKey);
    }

    /** Refuses a point that is not on the curve. */
    public static void checkPublicPoint(ECPoint point, EllipticCurve curve) throws GeneralSecurityException {
        EllipticCurvesUtil.checkPointOnCurve(point, curve);
    }

    public static byte[] computeSharedSecret(ECPrivateKey privateKey, ECPublicKey publicKey) throws GeneralSecurityException {
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(privateKey);
        agreement.doPhase(publicKey, true);
        // The secret is the raw shared value the provider returns for ECDH; no hashing or key
        // derivation happens here.
        return agreement.generateSecret();
    }

    /** The point encoded uncompressed (format 1: 0x04, x, y) or compressed (0x02/0x03, x). */
    public static byte[] encodePoint(EllipticCurve curve, int format, ECPoint point) throws GeneralSecurityException {
        int size = fieldSize(curve);
        byte[] x = toFixed(point.getAffineX(), size);
        // Only format 1 gives the uncompressed form; every other value, 0 included, falls through
        // to the compressed one.
        if (format == 1) {
            byte[] y = toFixed(point.getAffineY(), size);
            byte[] result = new byte[2 * size + 1];
            result[0] = 4;
            System.arraycopy(x, 0, result, 1, size);
            System.arraycopy(y, 0, result, size + 1, size);
            return result;
        }
        byte[] result = new byte[size + 1];
        // The prefix carries y's parity so that x alone fixes the point: for example, y = 7 is odd
        // and gives 0x03, while y = 10 gives 0x02.
        result[0] = (byte) (point.getAffineY().testBit(0) ? 3 : 2);
        System.arraycopy(x, 0, result, 1, size);
        return result;
    }

    private static int fieldSize(EllipticCurve curve) {
        // Rounds the field's bit count up to whole bytes: 256 gives 32, 384 gives 48, and 521
        // gives (521 + 7) / 8 = 66.
        return (curve.getField().getFieldSize() + 7) / 8;
    }

    private static byte[] toFixed(BigInteger value, int size) throws GeneralSecurityException {
        // toByteArray gives a minimal two's-complement form, so its length may equal size, be size
        // + 1 with a leading zero sign byte, or be shorter.
        byte[] bytes = value.toByteArray();
        if (bytes.length == size) {
            return bytes;
        }
        // For example, with size 32 and x's top bit set, toByteArray gives 33 bytes led by 0x00;
        // dropping that byte restores 32.
        if (bytes.length == size + 1 && bytes[0] == 0) {
            return Arrays.copyOfRange(bytes, 1, bytes.length);
        }
        // A longer array, or a size + 1 array without a zero lead, can't fit the field and is
        // refused.
        if (bytes.length > size) {
            throw new GeneralSecurityException("coordinate too large");
        }
        // Shorter values are left-padded with zeros; for example, a 31-byte value is copied to
        // offset 1 of a 32-byte array.
        byte[] result = new byte[size];
        System.arraycopy(bytes, 0, result, size - bytes.length, bytes.length);
        return result;
    }
}
