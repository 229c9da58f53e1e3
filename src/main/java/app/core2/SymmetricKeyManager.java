/*
 * Key format factory for ShieldSettings. It checks that a format's limit is 64, turns a format
 * into a SymmetricKey with that many random bytes, and lists two named preset formats. parseKey
 * reads a ShieldSettings from bytes with an empty extension registry.
 */
package app.core2;

import app.strings.StringTable;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SymmetricKeyManager extends KeyFormatFactory {
    @Override // app.core2.KeyFormatFactory
    public final LiteMessage normalizeKey(LiteMessage messageLite) throws GeneralSecurityException {
        ShieldSettings shieldSettings = (ShieldSettings) messageLite;
        MessageBuilder newBuilder = SymmetricKey.newBuilder();
        // The format's limit is the key length in bytes, so a limit of 64 yields 64 random bytes,
        // copied into a BinaryValue.
        byte[] generate = RandomBytes.generate(shieldSettings.getLimit());
        BinaryValue copyFrom = BinaryValue.copyFrom(generate, 0, generate.length);
        newBuilder.ensureOwnCopy();
        SymmetricKey.setKey((SymmetricKey) newBuilder.message, copyFrom);
        newBuilder.ensureOwnCopy();
        SymmetricKey.setDefaults((SymmetricKey) newBuilder.message);
        return (SymmetricKey) newBuilder.build();
    }

    @Override // app.core2.KeyFormatFactory
    public final LiteMessage parseKey(BinaryValue binaryValue) throws InvalidProtocolException {
        return ShieldSettings.parseFrom(binaryValue, ExtensionRegistry.EMPTY);
    }

    @Override // app.core2.KeyFormatFactory
    public final Map keyFormats() throws GeneralSecurityException {
        HashMap hashMap = new HashMap();
        MessageBuilder newBuilder = ShieldSettings.newBuilder();
        newBuilder.ensureOwnCopy();
        ShieldSettings.setLimit((ShieldSettings) newBuilder.message);
        ShieldSettings shieldSettings = (ShieldSettings) newBuilder.build();
        // Both presets use the same limit set by setLimit and differ only in output prefix type, 1
        // here and 3 below.
        KeyFormatVariant keyHolder = new KeyFormatVariant(shieldSettings, 1);
        hashMap.put(StringTable.decode("", ""), keyHolder);
        MessageBuilder newBuilder2 = ShieldSettings.newBuilder();
        newBuilder2.ensureOwnCopy();
        ShieldSettings.setLimit((ShieldSettings) newBuilder2.message);
        ShieldSettings shieldSettings2 = (ShieldSettings) newBuilder2.build();
        KeyFormatVariant keyHolder2 = new KeyFormatVariant(shieldSettings2, 3);
        hashMap.put(StringTable.decode("", ""), keyHolder2);
        // The map is unmodifiable, so callers cannot add or replace formats.
        return Collections.unmodifiableMap(hashMap);
    }

    @Override // app.core2.KeyFormatFactory
    public final void validateKeyFormat(LiteMessage messageLite) throws GeneralSecurityException {
        ShieldSettings shieldSettings = (ShieldSettings) messageLite;
        // Any limit other than 64 is rejected, so 32 throws InvalidAlgorithmParameterException,
        // and a format that passes here yields 64-byte keys in normalizeKey.
        if (shieldSettings.getLimit() != 64) {
            int limit = shieldSettings.getLimit();
            String message = com.applovin.exoplayer2.b.z_2.a("", "",
                    new StringBuilder(), limit, "", "");
            throw new InvalidAlgorithmParameterException(message);
        }
    }

    public SymmetricKeyManager() {
        super(ShieldSettings.class);
    }
}
