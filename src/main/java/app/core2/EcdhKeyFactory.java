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
                } else if (!liteSettings.getSettingsInfo().isValid()) {
                    throw new IllegalArgumentException(MessageBuilder.decode("", ""));
                }

                if (liteSettings.getPayload().isEmpty()) {
                    throw new IllegalArgumentException(MessageBuilder.decode("", ""));
                }

                CurveParams curveParams = liteSettings.getSettingsInfo().getCurve();
                CodecUtil.createPrf(curveParams);
                CodecUtil.createHmac(curveParams);
                CodecUtil.createAead(curveParams);
                int curveType = curveParams.getCurveType();
                switch (curveType - 2) {
                    default: {
                        throw new IllegalArgumentException(MessageBuilder.decode("", "").concat(CurveTypes.name(curveType)));
                    }

                    case 1:
                    case 2:
                    case 3:
                    case 4:
                }

                switch (liteSettings.getSettingsInfo().getCurve().getCurveType() - 2) {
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
                byte[] publicKeyBytes = liteSettings.getSettingsInfo().getPublicPoint().toByteArray();
                int curve = CryptoConstants.mapFormatToVersion(liteSettings.getSettingsInfo().getCurve().getCurveType());
                ECPublicKey publicKey = EllipticCurveUtil.toPublicKey(EllipticCurveUtil.getCurveSpec(curve), publicKeyBytes);
                ECPrivateKey privateKey = EllipticCurveUtil.toPrivateKey(curve, privateKeyBytes);
                EllipticCurveUtil.checkKeyPair(publicKey, privateKey);
                EllipticCurveUtil.checkPublicPoint(publicKey.getW(), privateKey.getParams().getCurve());
                BinaryValue.wrap(privateKeyBytes);
                BinaryValue.wrap(publicKeyBytes);
                return new NoOpCallback2();
            }

            default: {
                PublicKeyMessage publicKeyMessage = (PublicKeyMessage) key;
                return new EcdhPrimitive(new PublicKeyBytes(publicKeyMessage.getPublicKey().toByteArray()), publicKeyMessage.getParams().getFormat());
            }

        }
    }
}
