package app.core2;

import com.google.crypto.tink.HybridEncrypt;
import com.google.crypto.tink.hybrid.HpkeParameters;
import com.google.crypto.tink.hybrid.HpkePublicKey;
import com.google.crypto.tink.hybrid.internal.HpkeEncrypt;
import com.google.crypto.tink.util.Bytes;

import java.security.GeneralSecurityException;

/**
 * Hybrid (HPKE, RFC 9180) encryption to a public key (ProtoMessage): each message gets a fresh encapsulated key in
 * front of its ciphertext. The KEM, KDF and AEAD its factory makes from the key's parameters (KeyParams kinds, as
 * CodecUtil reads them) are run by Tink's HpkeEncrypt, made from the same kinds.
 */
public class ManagedKeyHolder implements MacVerifier {
    private final HybridEncrypt encrypt;

    public ManagedKeyHolder(ProtoMessage key, KeyCodec kem, HkdfKdf kdf, Object aead) throws GeneralSecurityException {
        KeyParams params = key.getChild();
        HpkeParameters parameters = HpkeParameters.builder()
                .setKemId(kemId(params.getHashKind()))
                .setKdfId(kdfId(params.getMacKind()))
                .setAeadId(aeadId(params.getAeadKind()))
                .setVariant(HpkeParameters.Variant.NO_PREFIX)
                .build();
        this.encrypt = HpkeEncrypt.create(HpkePublicKey.create(parameters, Bytes.copyFrom(key.getPayload().toByteArray()), null));
    }

    /** The ciphertext of the plaintext, bound to the context info. */
    @Override
    public final byte[] computeMac(byte[] plaintext, byte[] contextInfo) throws GeneralSecurityException {
        return this.encrypt.encrypt(plaintext, contextInfo);
    }

    private static HpkeParameters.KemId kemId(int kind) throws GeneralSecurityException {
        switch (kind) {
            case 3:
                return HpkeParameters.KemId.DHKEM_X25519_HKDF_SHA256;
            case 4:
                return HpkeParameters.KemId.DHKEM_P256_HKDF_SHA256;
            case 5:
                return HpkeParameters.KemId.DHKEM_P384_HKDF_SHA384;
            case 6:
                return HpkeParameters.KemId.DHKEM_P521_HKDF_SHA512;
            default:
                throw new GeneralSecurityException("Invalid KEM param: " + kind);
        }
    }

    private static HpkeParameters.KdfId kdfId(int kind) throws GeneralSecurityException {
        switch (kind) {
            case 3:
                return HpkeParameters.KdfId.HKDF_SHA256;
            case 4:
                return HpkeParameters.KdfId.HKDF_SHA384;
            case 5:
                return HpkeParameters.KdfId.HKDF_SHA512;
            default:
                throw new GeneralSecurityException("Invalid KDF param: " + kind);
        }
    }

    private static HpkeParameters.AeadId aeadId(int kind) throws GeneralSecurityException {
        switch (kind) {
            case 3:
                return HpkeParameters.AeadId.AES_128_GCM;
            case 4:
                return HpkeParameters.AeadId.AES_256_GCM;
            case 5:
                return HpkeParameters.AeadId.CHACHA20_POLY1305;
            default:
                throw new GeneralSecurityException("Invalid AEAD param: " + kind);
        }
    }
}
