package app.core2;

import app.strings.StringTable;

import java.security.GeneralSecurityException;

public final class HashKeyManager extends KeyManagerBase {
    public static KeyFormatVariant buildKeyTemplate(int valueA, int valueB, int valueC, int outputPrefixType) {
        MessageBuilder builder = HashParams.newBuilder();
        builder.ensureOwnCopy();
        HashParams.setValueA((HashParams) builder.message, valueA);
        builder.ensureOwnCopy();
        HashParams.setValueB((HashParams) builder.message, valueB);
        builder.ensureOwnCopy();
        HashParams.setValueC((HashParams) builder.message, valueC);
        HashParams params = (HashParams) builder.build();
        MessageBuilder parentBuilder = SessionSettings.newBuilder();
        parentBuilder.ensureOwnCopy();
        SessionSettings.setConfig((SessionSettings) parentBuilder.message, params);
        return new KeyFormatVariant((SessionSettings) parentBuilder.build(), outputPrefixType);
    }

    public HashKeyManager() {
        super(LiteSettings.class, new EcdhKeyFactory(MarkerInterface2.class, 0));
    }

    @Override // app.core2.KeyManagerBase
    public final KeyFormatFactory newKeyFactory() {
        return new LiteKeyFactory();
    }

    @Override
    public final KeyMaterialType keyMaterialType() {
        return KeyMaterialType.SYMMETRIC;
    }

    @Override
    public final LiteMessage parseKey(BinaryValue binaryValue) throws InvalidProtocolException {
        return LiteSettings.parseFrom(binaryValue, ExtensionRegistry.EMPTY);
    }

    @Override
    public final void validateKey(LiteMessage messageLite) throws GeneralSecurityException {
        LiteSettings liteSettings = (LiteSettings) messageLite;
        if (!liteSettings.getPayload().isEmpty()) {
            if (liteSettings.hasSettingsInfo()) {
                AesKeyChecks.requireZero(liteSettings.getStatus());
                CryptoConstants.throwIfUnsupported(liteSettings.getSettingsInfo().getParams());
                return;
            }
            throw new GeneralSecurityException(StringTable.decode("", ""));
        }
        throw new GeneralSecurityException(StringTable.decode("", ""));
    }

    @Override
    public final String getKeyType() {
        return StringTable.decode("", "");
    }
}
