/*
 * Turns a parsed key message into a runtime object, choosing the path by the variant fixed at
 * construction. Variant 0 treats the message as a private-key LiteSettings. It requires settings
 * info, child params and a non-empty payload, and runs the params through CodecUtil's builders. It
 * accepts hash kinds 3 to 6. Kind 3 derives the public key from the private bytes, while kinds 4
 * to 6 rebuild and check an EC key pair. Any other variant wraps a KeyProto's public key bytes and
 * tag size in an EcdhPrimitive.
 */
package app.core2;

import app.enums.CurveTypes;
import app.stringtable.MessageBuilder;

import java.security.GeneralSecurityException;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;

public final class EcdhKeyFactory
        extends KeyManager {
    public final int variant;

    public EcdhKeyFactory(Class cls, int i) {
        super(cls);
        this.variant = i;
    }

    @Override
    public final Object createKey(LiteMessage key)
            throws GeneralSecurityException {
        switch (this.variant) {
            case 0: {
                LiteSettings liteSettings = (LiteSettings) key;
                if (!liteSettings.hasSettingsInfo()) {
                    throw new IllegalArgumentException(MessageBuilder.decode("", ""));
                } else if (!liteSettings.getSettingsInfo().hasChild()) {
                    throw new IllegalArgumentException(MessageBuilder.decode("", ""));
                }

                if (liteSettings.getPayload().isEmpty()) {
                    throw new IllegalArgumentException(MessageBuilder.decode("", ""));
                }

                KeyParams curveParams = liteSettings.getSettingsInfo().getChild();
                // The results of these three calls are discarded, so they matter here only for any
                // exception they raise on the params.
                CodecUtil.createPrf(curveParams);
                CodecUtil.createHmac(curveParams);
                CodecUtil.createAead(curveParams);
                int curveType = curveParams.getHashKind();
                // The hash kind minus 2 must fall in 1 to 4, so only kinds 3, 4, 5 and 6 pass. For
                // example, kind 2 gives 0, hits the default branch and throws with the kind's name
                // appended.
                switch (curveType - 2) {
                    default: {
                        throw new IllegalArgumentException(MessageBuilder.decode("", "").concat(CurveTypes.name(curveType)));
                    }

                    case 1:
                    case 2:
                    case 3:
                    case 4:
                }

                // Kind 3 (offset 1) returns early using a public key derived from the private
                // bytes. Kinds 4 to 6 break out to the EC key-pair path below.
                switch (liteSettings.getSettingsInfo().getChild().getHashKind() - 2) {
                    default: {
                        throw new GeneralSecurityException(MessageBuilder.decode("", ""));
                    }

                    case 2:
                    case 3:
                    case 4:
                        break;
                    case 1: {
                        byte[] privateKeyBytes = liteSettings.getPayload().toByteArray();
                        byte[] publicKeyBytes = CurveKeyUtil.derivePublicKey(privateKeyBytes);
                        BinaryValue.wrap(privateKeyBytes);
                        BinaryValue.wrap(publicKeyBytes);
                        return new NoOpCallback2();
                    }

                }

                byte[] privateKeyBytes = liteSettings.getPayload().toByteArray();
                byte[] publicKeyBytes = liteSettings.getSettingsInfo().getPayload().toByteArray();
                // The hash kind is mapped to a curve id. That id selects the curve spec used to
                // decode the stored public key and to build the private key.
                int curve = CryptoConstants.mapFormatToVersion(liteSettings.getSettingsInfo().getChild().getHashKind());
                ECPublicKey publicKey = EcKeys.decodePublicKey(EcKeys.getCurveSpec(curve), publicKeyBytes);
                ECPrivateKey privateKey = EcKeys.toPrivateKey(curve, privateKeyBytes);
                // Both checks run on the decoded pair, and on the public point against the private
                // key's curve, before any result is returned.
                EcKeys.checkKeyPair(publicKey, privateKey);
                EcKeys.checkPublicPoint(publicKey.getW(), privateKey.getParams().getCurve());
                BinaryValue.wrap(privateKeyBytes);
                BinaryValue.wrap(publicKeyBytes);
                return new NoOpCallback2();
            }

            default: {
                // Every variant other than 0 expects a KeyProto. Its key value as a byte array and
                // the tag size from its params go into the primitive.
                KeyProto publicKeyMessage = (KeyProto) key;
                return new EcdhPrimitive(new PublicKeyBytes(publicKeyMessage.getKeyValue().toByteArray()), publicKeyMessage.getParams().getTagSize());
            }

        }
    }
}
