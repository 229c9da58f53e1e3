/*
 * Makes SignalsProto keys from an AesGcmKeyFormat. validateKeyFormat checks the key size and the
 * IV-size parameters, parseKey reads a format from bytes, and normalizeKey fills a fresh message
 * with random key bytes, the format's parameters and cleared bits.
 */
package app.core2;

import java.security.GeneralSecurityException;

/** Makes the AES-EAX keys (SignalsProto) of an AesGcmKeyFormat: random key bytes of its size, its IV-size parameters. */
public class AesGcmKeyFactory extends KeyFormatFactory {
    public AesGcmKeyFactory() {
        super(AesGcmKeyFormat.class);
    }

    @Override
    public final LiteMessage normalizeKey(LiteMessage keyFormat) throws GeneralSecurityException {
        AesGcmKeyFormat format = (AesGcmKeyFormat) keyFormat;
        MessageBuilder builder = SignalsProto.newBuilder();
        // The key is as long as the format's key size; for a key size of 32 this gives 32 random
        // bytes, and all of them are copied into the payload.
        byte[] key = RandomBytes.generate(format.getKeySize());
        builder.ensureOwnCopy();
        SignalsProto.setPayload((SignalsProto) builder.message, BinaryValue.copyFrom(key, 0, key.length));
        builder.ensureOwnCopy();
        SignalsProto.setConfig((SignalsProto) builder.message, format.getParams());
        builder.ensureOwnCopy();
        SignalsProto.clearBits((SignalsProto) builder.message);
        return (SignalsProto) builder.build();
    }

    @Override
    public final LiteMessage parseKey(BinaryValue serializedKey) throws InvalidProtocolException {
        return AesGcmKeyFormat.parseFrom(serializedKey, ExtensionRegistry.EMPTY);
    }

    @Override
    public final void validateKeyFormat(LiteMessage keyFormat) throws GeneralSecurityException {
        AesGcmKeyFormat format = (AesGcmKeyFormat) keyFormat;
        // The key size is checked first, so a bad key size throws before the IV size is looked at.
        AesKeyChecks.checkKeySize(format.getKeySize());
        // Only IV sizes of 12 or 16 bytes pass. For example, a params version of 12 passes and 8
        // throws.
        if (format.getParams().getVersion() != 12 && format.getParams().getVersion() != 16) {
            throw new GeneralSecurityException("invalid IV size; acceptable values have 12 or 16 bytes");
        }
    }
}
