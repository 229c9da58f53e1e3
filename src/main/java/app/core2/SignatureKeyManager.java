/*
 * Key manager for private asymmetric keys stored as ProtoMessage. Keys are parsed with an empty
 * extension registry, and validateKey passes the flags through requireZero, requires a child
 * message and hands that child to CryptoConstants.throwIfUnsupported.
 */
package app.core2;

import java.security.GeneralSecurityException;

import app.strings.StringTable;

public final class SignatureKeyManager extends KeyManagerBase2 {

    @Override
    public final LiteMessage parseKey(BinaryValue keyBytes) throws InvalidProtocolException {
        return ProtoMessage.parseFrom(keyBytes, ExtensionRegistry.EMPTY);
    }

    @Override
    public final void validateKey(LiteMessage value) throws GeneralSecurityException {
        ProtoMessage key = (ProtoMessage) value;
        AesKeyChecks.requireZero(key.getFlags());
        // A key without a child is refused before the child check can run.
        if (!key.hasChild()) {
            throw new GeneralSecurityException(StringTable.decode("", ""));
        }
        CryptoConstants.throwIfUnsupported(key.getChild());
    }

    public SignatureKeyManager() {
        super(ProtoMessage.class, new KeyManagerFactory());
    }

    @Override
    public final String getKeyType() {
        return StringTable.decode("", "");
    }

    @Override
    public final KeyMaterialType keyMaterialType() {
        return KeyMaterialType.ASYMMETRIC_PRIVATE;
    }
}
