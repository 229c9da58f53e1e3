package app.core2;

import java.security.GeneralSecurityException;

import app.strings.StringTable;

/**
 * The envelope-encrypted key type: its key is ConnectionSettings (version, format), PrimitiveKeyFactory makes its
 * envelope AEAD and ProtoKeyManager makes its keys from a ConnectionSettingsFormat.
 */
public class EnvelopeKeyManager extends KeyManagerBase2 {

    public EnvelopeKeyManager() {
        super(ConnectionSettings.class, new PrimitiveKeyFactory());
    }

    @Override
    public final String getKeyType() {
        return StringTable.decode("", "");
    }

    @Override
    public final KeyMaterialType keyMaterialType() {
        return KeyMaterialType.SYMMETRIC;
    }

    @Override
    public final LiteMessage parseKey(BinaryValue data) throws InvalidProtocolException {
        return ConnectionSettings.parseFrom(data, ExtensionRegistry.EMPTY);
    }

    @Override
    public final void validateKey(LiteMessage value) throws GeneralSecurityException {
        AesKeyChecks.requireZero(((ConnectionSettings) value).getMode());
    }

    @Override
    public final KeyFormatFactory newKeyFactory() {
        return new ProtoKeyManager();
    }
}
