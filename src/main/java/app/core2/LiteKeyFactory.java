/*
 * A KeyFormatFactory for HpkeKeyFormat. parseKey reads a format from bytes, and validateKeyFormat
 * rejects a config that CryptoConstants reports as unsupported. normalizeKey generates a key pair
 * and builds the private key message, which nests the public key message.
 */
package app.core2;

import com.google.crypto.tink.subtle.X25519;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;

/**
 * Makes the hybrid (HPKE) private keys (LiteSettings) of an HpkeKeyFormat: a fresh X25519 or NIST-curve key pair,
 * the public key (ProtoMessage) holding the format's parameters and the encoded public point.
 */
public class LiteKeyFactory extends KeyFormatFactory {
    public LiteKeyFactory() {
        super(HpkeKeyFormat.class);
    }

    @Override
    public final LiteMessage normalizeKey(LiteMessage keyFormat) throws GeneralSecurityException {
        HpkeKeyFormat format = (HpkeKeyFormat) keyFormat;
        int kemKind = format.getConfig().getHashKind();
        byte[] privateKey;
        byte[] publicKey;
        // Hash kind 3 takes the X25519 path, where the public key is derived from the private
        // scalar. Every other kind is mapped to a curve through CryptoConstants.
        if (kemKind == 3) {
            privateKey = X25519.generatePrivateKey();
            publicKey = X25519.publicFromPrivate(privateKey);
        } else {
            ECParameterSpec spec = EcKeys.getCurveSpec(CryptoConstants.mapFormatToVersion(kemKind));
            KeyPair keyPair = EcKeys.generateKeyPair(spec);
            // BigInteger.toByteArray gives the scalar in two's complement, so it may carry a
            // leading zero byte or be shorter than the curve's field size.
            privateKey = ((ECPrivateKey) keyPair.getPrivate()).getS().toByteArray();
            publicKey = EcKeys.encodePoint(spec.getCurve(), 1, ((ECPublicKey) keyPair.getPublic()).getW());
        }
        MessageBuilder publicBuilder = ProtoMessage.newBuilder();
        // ensureOwnCopy runs before the static setters write to builder.message directly, and the
        // private builder repeats this step.
        publicBuilder.ensureOwnCopy();
        ProtoMessage.clearFlags((ProtoMessage) publicBuilder.message);
        // The public key carries the format's own config, so its parameters match what was
        // validated.
        ProtoMessage.setChild((ProtoMessage) publicBuilder.message, format.getConfig());
        ProtoMessage.setPayload((ProtoMessage) publicBuilder.message, BinaryValue.copyFrom(publicKey, 0, publicKey.length));
        MessageBuilder privateBuilder = LiteSettings.newBuilder();
        privateBuilder.ensureOwnCopy();
        LiteSettings.clearStatus((LiteSettings) privateBuilder.message);
        // The public message must be built first, since the private message nests it, and the
        // private key bytes go into the private message's payload.
        LiteSettings.setSettingsInfo((LiteSettings) privateBuilder.message, (ProtoMessage) publicBuilder.build());
        LiteSettings.setPayload((LiteSettings) privateBuilder.message, BinaryValue.copyFrom(privateKey, 0, privateKey.length));
        return (LiteSettings) privateBuilder.build();
    }

    @Override
    public final LiteMessage parseKey(BinaryValue serializedKey) throws InvalidProtocolException {
        // Parsing uses the empty extension registry, so no extensions are read.
        return HpkeKeyFormat.parseFrom(serializedKey, ExtensionRegistry.EMPTY);
    }

    @Override
    public final void validateKeyFormat(LiteMessage keyFormat) throws GeneralSecurityException {
        CryptoConstants.throwIfUnsupported(((HpkeKeyFormat) keyFormat).getConfig());
    }
}
