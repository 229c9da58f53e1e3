package app.core2;

import app.text.StringDecoder;

import java.security.GeneralSecurityException;

/**
 * Manages symmetric keys stored as KeyProto. It parses them from binary with an empty extension
 * registry and validates each one before use. A key passes when its version check succeeds, its
 * key value has length 32 and its tag size is accepted by checkKeySize.
 */
public final class AesKeyManager extends KeyManagerBase2 {

    @Override
    public final KeyMaterialType keyMaterialType() {
        return KeyMaterialType.SYMMETRIC;
    }

    @Override
    public final void validateKey(LiteMessage protolloLite) throws GeneralSecurityException {
        KeyProto key = (KeyProto) protolloLite;
        AesKeyChecks.requireZero(key.getVersion());
        if (key.getKeyValue().length() != 32) {
            throw new GeneralSecurityException(StringDecoder.decode("", ""));
        } else {
            checkKeySize(key.getParams());
        }
    }

    @Override
    public final String getKeyType() {
        return StringDecoder.decode("", "");
    }

    @Override
    public final KeyFormatFactory newKeyFactory() {
        return new ProtoKeyManager2();
    }

    public AesKeyManager() {
        super(KeyProto.class, new EcdhKeyFactory(MacPrimitive.class, 1));
    }

    @Override
    public final LiteMessage parseKey(BinaryValue key) throws InvalidProtocolException {
        return KeyProto.parseFrom(key, ExtensionRegistry.EMPTY);
    }

    /**
     * The accepted tag size runs from 10 to 16 inclusive. For example, 9 and 17 throw, while 10
     * and 16 pass.
     */
    public static void checkKeySize(ConfigData params) throws GeneralSecurityException {
        if (params.getTagSize() < 10) {
            throw new GeneralSecurityException(StringDecoder.decode("", ""));
        } else if (params.getTagSize() > 16) {
            throw new GeneralSecurityException(StringDecoder.decode("", ""));
        }
    }
}
