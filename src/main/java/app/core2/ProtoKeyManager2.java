/*
 * Handles ConfigMessage8 formats that produce KeyProto keys. normalizeKey fills a fresh KeyProto
 * with random key bytes, counted by the format's getFlags(), and copies the format's settings into
 * it. validateKeyFormat accepts only formats whose settings pass AesKeyManager.checkKeySize and
 * whose getFlags() is 32. keyFormats offers three named default formats.
 */
package app.core2;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoKeyManager2 extends KeyFormatFactory {
    public ProtoKeyManager2() {
        super(ConfigMessage8.class);
    }

    @Override
    public final LiteMessage normalizeKey(LiteMessage keyEncoded) throws GeneralSecurityException {
        ConfigMessage8 key = (ConfigMessage8) keyEncoded;
        MessageBuilder builder = KeyProto.newBuilder();
        // ensureOwnCopy comes before every direct write to builder.message.
        builder.ensureOwnCopy();
        KeyProto.clearFlags((KeyProto) builder.message);
        // A format that passed validateKeyFormat yields 32 random bytes here.
        byte[] value = RandomBytes.generate(key.getFlags());
        // A range over the full length copies the whole array.
        BinaryValue binaryValue = BinaryValue.copyOfRange(value, 0, value.length);
        builder.ensureOwnCopy();
        KeyProto.setKey((KeyProto) builder.message, binaryValue);
        ConfigData params = key.getSettings();
        builder.ensureOwnCopy();
        KeyProto.setParams((KeyProto) builder.message, params);
        return (KeyProto) builder.build();
    }

    @Override
    public final LiteMessage parseKey(BinaryValue byteString) throws InvalidProtocolException {
        return ConfigMessage8.parseFrom(byteString, ExtensionRegistry.EMPTY);
    }

    @Override
    public final Map<String, KeyFormatVariant> keyFormats() throws GeneralSecurityException {
        // All three entries are built the same way, with defaults applied to both the format and
        // its settings. The first two pass 1 as the KeyFormatVariant's second argument and the
        // third passes 3.
        HashMap<String, KeyFormatVariant> result = new HashMap<>();
        ConfigMessage8Builder builder = ConfigMessage8.newBuilder();
        builder.applyDefaults();
        AesParamsBuilder paramsBuilder = ConfigData.newBuilder();
        paramsBuilder.applyDefaults();
        builder.setSettings((ConfigData) paramsBuilder.build());
        ConfigMessage8 format = (ConfigMessage8) builder.build();
        KeyFormatVariant keyFormat = new KeyFormatVariant(format, 1);
        // If two decoded names are equal, the later put replaces the earlier entry.
        result.put(StringTable.Decoder.decode("", ""), keyFormat);
        ConfigMessage8Builder builder1 = ConfigMessage8.newBuilder();
        builder1.applyDefaults();
        AesParamsBuilder paramsBuilder1 = ConfigData.newBuilder();
        paramsBuilder1.applyDefaults();
        builder1.setSettings((ConfigData) paramsBuilder1.build());
        ConfigMessage8 format1 = (ConfigMessage8) builder1.build();
        KeyFormatVariant keyFormat1 = new KeyFormatVariant(format1, 1);
        result.put(StringTable.Decoder.decode("", ""), keyFormat1);
        ConfigMessage8Builder builder2 = ConfigMessage8.newBuilder();
        builder2.applyDefaults();
        AesParamsBuilder paramsBuilder2 = ConfigData.newBuilder();
        paramsBuilder2.applyDefaults();
        builder2.setSettings((ConfigData) paramsBuilder2.build());
        ConfigMessage8 format2 = (ConfigMessage8) builder2.build();
        KeyFormatVariant keyFormat2 = new KeyFormatVariant(format2, 3);
        result.put(StringTable.Decoder.decode("", ""), keyFormat2);
        // Callers get a read-only view; calling put on it throws UnsupportedOperationException.
        return Collections.unmodifiableMap(result);
    }

    @Override
    public final void validateKeyFormat(LiteMessage key) throws GeneralSecurityException {
        ConfigMessage8 keyFormat = (ConfigMessage8) key;
        AesKeyManager.checkKeySize(keyFormat.getSettings());
        // getFlags() is the byte count that normalizeKey generates, so only 32-byte keys pass.
        if (keyFormat.getFlags() != 32) {
            throw new GeneralSecurityException(StringTable.Decoder.decode("", ""));
        }
    }
}
