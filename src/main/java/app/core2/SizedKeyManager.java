package app.core2;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public final class SizedKeyManager extends KeyManagerBase2 {

    public SizedKeyManager() {
        super(SizedKeyProto.class, new KeyParamsValidator());
    }

    @Override
    public final String getKeyType() {
        return stringtable.MessageBuilder.decode("", "");
    }

    @Override
    public final KeyCreator newKeyFactory() {
        return new SymmetricKeyManager();
    }

    @Override
    public final MessageBase parseKey(BinaryValue binaryValue) throws InvalidProtocolException {
        return SizedKeyProto.parseFrom(binaryValue, ExtensionRegistry.EMPTY);
    }

    @Override
    public final PrefixType getOutputPrefixType() {
        return PrefixType.RAW;
    }

    @Override
    public final void validateKey(MessageBase messageLite) throws GeneralSecurityException {
        SizedKeyProto key = (SizedKeyProto) messageLite;
        AesKeyChecks.requireZero(key.getVersion());
        if (key.getParams().getKeySize() != 64) {
            int keySize = key.getParams().getKeySize();
            throw new InvalidKeyException(com.applovin.exoplayer2.b.z_2.a("", "", new StringBuilder(), keySize, "", ""));
        }
    }
}
