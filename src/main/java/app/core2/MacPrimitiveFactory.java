package app.core2;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.strings.StringTable;

/**
 * The HMAC key type (ConfigMessage7: version, hash-and-tag-size parameters, key bytes): its keys make a MAC whose tag
 * is the HMAC of the data cut to the key's tag size.
 */
public final class MacPrimitiveFactory extends KeyManagerBase2 {

    public MacPrimitiveFactory() {
        super(ConfigMessage7.class, new HmacFactory());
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
    public final LiteMessage parseKey(BinaryValue serializedKey) throws InvalidProtocolException {
        return ConfigMessage7.parseFrom(serializedKey, ExtensionRegistry.EMPTY);
    }

    @Override
    public final void validateKey(LiteMessage key) throws GeneralSecurityException {
        AesKeyChecks.requireZero(((ConfigMessage7) key).getStatus());
    }

    /** The JCE name of the HMAC over a key's hash type (the key format's numbers: SHA1, SHA384, SHA256, SHA512, SHA224). */
    public static String algorithmOf(int hashType) throws GeneralSecurityException {
        switch (hashType) {
            case 1:
                return "HmacSHA1";
            case 2:
                return "HmacSHA384";
            case 3:
                return "HmacSHA256";
            case 4:
                return "HmacSHA512";
            case 5:
                return "HmacSHA224";
            default:
                throw new GeneralSecurityException("unknown hash type " + hashType);
        }
    }

    /** Makes the HMAC of a key. */
    public static final class HmacFactory extends KeyManager {
        public HmacFactory() {
            super(MacPrimitive.class);
        }

        @Override
        public final Object createKey(LiteMessage message) throws GeneralSecurityException {
            ConfigMessage7 key = (ConfigMessage7) message;
            return new Hmac(algorithmOf(key.getConfig().getHashType()), key.getPayload().toByteArray(),
                    key.getConfig().getTagSize());
        }
    }

    /** An HMAC cut to its tag size; a tag is checked in constant time. */
    public static final class Hmac implements MacPrimitive {
        public final SecretKeySpec key;
        public final int tagSize;

        public Hmac(String algorithm, byte[] key, int tagSize) {
            this.key = new SecretKeySpec(key, algorithm);
            this.tagSize = tagSize;
        }

        @Override
        public final byte[] computeMac(byte[] data) throws GeneralSecurityException {
            Mac mac = Mac.getInstance(this.key.getAlgorithm());
            mac.init(this.key);
            byte[] full = mac.doFinal(data);
            if (this.tagSize > full.length) {
                throw new GeneralSecurityException("tag size too big");
            }
            byte[] tag = new byte[this.tagSize];
            System.arraycopy(full, 0, tag, 0, this.tagSize);
            return tag;
        }

        @Override
        public final void verifyMac(byte[] mac, byte[] data) throws GeneralSecurityException {
            if (!MessageDigest.isEqual(computeMac(data), mac)) {
                throw new GeneralSecurityException("invalid MAC");
            }
        }
    }
}
