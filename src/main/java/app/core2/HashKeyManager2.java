/*
 * Key format factory for HashKeyProto keys. keyFormats returns an unmodifiable map of
 * KeyFormatVariant entries. normalizeKey builds a fresh key whose value is random bytes. parseKey
 * reads a KeyFormatProto from serialized bytes.
 */
package app.core2;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class HashKeyManager2 extends KeyFormatFactory {

    @Override
    public final Map keyFormats() throws GeneralSecurityException {
        HashMap hashMap = new HashMap();
        // Both entries wrap the KeyFormatProto default instance and differ only in the second
        // constructor argument, 1 here and 3 below.
        KeyFormatVariant keyFormat = new KeyFormatVariant(KeyFormatProto.getDefaultInstance(), 1);
        hashMap.put(stringtable.MessageBuilder.decode("", ""), keyFormat);
        KeyFormatVariant secondKeyFormat = new KeyFormatVariant(KeyFormatProto.getDefaultInstance(), 3);
        hashMap.put(stringtable.MessageBuilder.decode("", ""), secondKeyFormat);
        return Collections.unmodifiableMap(hashMap);
    }

    public HashKeyManager2() {
        super(LiteMessage.class);
    }

    @Override
    public final LiteMessage normalizeKey(LiteMessage messageLite) throws GeneralSecurityException {
        LiteMessage format = (LiteMessage) messageLite;
        HashKeyProtoBuilder builder = HashKeyProto.newBuilder();
        // ensureOwnCopy runs before each change to builder.message, so the version reset and the
        // key value are written into the builder's own message.
        builder.ensureOwnCopy();
        HashKeyProto.resetVersion((HashKeyProto) builder.message);
        // The 32 bytes from RandomBytes.generate are copied whole, from offset 0 to the full
        // length, into the BinaryValue used as the key value.
        byte[] keyBytes = RandomBytes.generate(32);
        BinaryValue keyValue = BinaryValue.copyFrom(keyBytes, 0, keyBytes.length);
        builder.ensureOwnCopy();
        HashKeyProto.setKeyValue((HashKeyProto) builder.message, keyValue);
        return (HashKeyProto) builder.build();
    }

    @Override
    public final LiteMessage parseKey(BinaryValue binaryValue) throws InvalidProtocolException {
        // With ExtensionRegistry.EMPTY, no extensions are recognized while parsing.
        return KeyFormatProto.parseFrom(binaryValue, ExtensionRegistry.EMPTY);
    }

    @Override
    public final void validateKeyFormat(LiteMessage messageLite) throws GeneralSecurityException {
        LiteMessage format = (LiteMessage) messageLite;
    }
}
