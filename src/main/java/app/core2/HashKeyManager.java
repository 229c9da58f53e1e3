/*
 * Key manager for LiteSettings keys that reports them as asymmetric private key material, parses
 * them from bytes with an empty extension registry and checks them in validateKey. The static
 * buildKeyTemplate assembles a KeyParams message inside an HpkeKeyFormat and pairs it with an
 * output prefix type.
 */
package app.core2;

import app.strings.StringTable;

import java.security.GeneralSecurityException;

public final class HashKeyManager extends KeyManagerBase {
    public static KeyFormatVariant buildKeyTemplate(int valueA, int valueB, int valueC, int outputPrefixType) {
        MessageBuilder builder = KeyParams.newBuilder();
        // ensureOwnCopy comes before every direct write to builder.message; keep that pairing when
        // setting more fields.
        builder.ensureOwnCopy();
        KeyParams.setHashKind((KeyParams) builder.message, valueA);
        builder.ensureOwnCopy();
        KeyParams.setMacKind((KeyParams) builder.message, valueB);
        builder.ensureOwnCopy();
        KeyParams.setAeadKind((KeyParams) builder.message, valueC);
        KeyParams params = (KeyParams) builder.build();
        MessageBuilder parentBuilder = HpkeKeyFormat.newBuilder();
        parentBuilder.ensureOwnCopy();
        HpkeKeyFormat.setConfig((HpkeKeyFormat) parentBuilder.message, params);
        return new KeyFormatVariant((HpkeKeyFormat) parentBuilder.build(), outputPrefixType);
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
        return KeyMaterialType.ASYMMETRIC_PRIVATE;
    }

    @Override
    public final LiteMessage parseKey(BinaryValue binaryValue) throws InvalidProtocolException {
        return LiteSettings.parseFrom(binaryValue, ExtensionRegistry.EMPTY);
    }

    @Override
    public final void validateKey(LiteMessage messageLite) throws GeneralSecurityException {
        LiteSettings liteSettings = (LiteSettings) messageLite;
        // The payload check comes first, so a key with an empty payload fails on that message even
        // when settings info is also missing; only a key with both a payload and settings info
        // reaches the status and child checks.
        if (!liteSettings.getPayload().isEmpty()) {
            if (liteSettings.hasSettingsInfo()) {
                AesKeyChecks.requireZero(liteSettings.getStatus());
                CryptoConstants.throwIfUnsupported(liteSettings.getSettingsInfo().getChild());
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
