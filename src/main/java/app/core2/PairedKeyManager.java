/*
 * Handles ECIES private keys stored as EciesPrivateKeyProto. parseKey reads the bytes, and
 * validateKey checks the version and then the public key's parameters. DecryptFactory rebuilds the
 * public key with Tink and hands the private value to Tink's key factory. Tink's factory methods
 * throw GeneralSecurityException if they reject the value, and that exception propagates out of
 * createKey. Otherwise the factory returns a NoOpCallback2.
 */
package app.core2;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.hybrid.EciesPublicKey;
import com.google.crypto.tink.hybrid.EciesParameters;
import com.google.crypto.tink.hybrid.EciesPrivateKey;
import com.google.crypto.tink.util.SecretBigInteger;
import com.google.crypto.tink.util.SecretBytes;

import java.math.BigInteger;
import java.security.GeneralSecurityException;

import app.strings.StringTable;

/**
 * The ECIES-AEAD-HKDF private key type, registered with its public key type (TinkKeyManager): its key is
 * EciesPrivateKeyProto; its hybrid-decryption primitive (MarkerInterface2) is made once the private value is seen to
 * belong to the public key, as Tink's EciesPrivateKey checks it.
 */
public class PairedKeyManager extends KeyManagerBase2 {

    public PairedKeyManager() {
        super(EciesPrivateKeyProto.class, new DecryptFactory());
    }

    @Override
    public final String getKeyType() {
        return StringTable.decode("", "");
    }

    @Override
    public final KeyMaterialType keyMaterialType() {
        return KeyMaterialType.ASYMMETRIC_PRIVATE;
    }

    @Override
    public final LiteMessage parseKey(BinaryValue data) throws InvalidProtocolException {
        // Parses with the empty extension registry, and malformed bytes raise
        // InvalidProtocolException.
        return EciesPrivateKeyProto.parseFrom(data, ExtensionRegistry.EMPTY);
    }

    @Override
    public final void validateKey(LiteMessage value) throws GeneralSecurityException {
        EciesPrivateKeyProto key = (EciesPrivateKeyProto) value;
        AesKeyChecks.requireZero(key.getVersion());
        // ParamsValidator throws GeneralSecurityException for an unknown curve, hash type or point
        // format, or for a DEM template Tink cannot read.
        ParamsValidator.validate(key.getPublicKey().getConfig());
    }

    static final class DecryptFactory extends KeyManager {
        DecryptFactory() {
            super(MarkerInterface2.class);
        }

        @Override
        public final Object createKey(LiteMessage message) throws GeneralSecurityException {
            EciesPrivateKeyProto key = (EciesPrivateKeyProto) message;
            // The public half is rebuilt as a Tink EciesPublicKey from the nested public key
            // proto.
            EciesPublicKey publicKey = EciesHybridEncrypt.publicKey(key.getPublicKey());
            byte[] privateValue = key.getKeyValue().toByteArray();
            // X25519 takes the private value as raw bytes, while NIST curves read it as a
            // big-endian unsigned integer. Signum 1 keeps a leading high byte such as 0xFF from
            // making the value negative, so {0xFF} becomes 255.
            if (publicKey.getParameters().getCurveType() == EciesParameters.CurveType.X25519) {
                EciesPrivateKey.createForCurveX25519(publicKey, SecretBytes.copyFrom(privateValue, InsecureSecretKeyAccess.get()));
            } else {
                EciesPrivateKey.createForNistCurve(publicKey,
                        SecretBigInteger.fromBigInteger(new BigInteger(1, privateValue), InsecureSecretKeyAccess.get()));
            }
            // This line is reached only if the matching Tink factory call above did not throw.
            return new NoOpCallback2();
        }
    }
}
