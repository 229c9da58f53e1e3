package app.core2;

import java.security.GeneralSecurityException;
import java.util.Objects;

/**
 * Computes a MAC through the keyset's primary entry and returns that entry's prefix bytes followed
 * by the inner MacVerifier's output.
 */
public final class WrappedAead implements MacVerifier {

    public final ResponseStore keyset;

    @Override
    public final byte[] computeMac(byte[] data, byte[] tag) throws GeneralSecurityException {
        // Without a primary entry there is nothing to compute with, so the method fails at once.
        if (this.keyset.keyFactory == null) {
            throw new GeneralSecurityException(StringTable.MessageBuilder.decode("", ""));
        }

        try {
            // For example, a 5-byte prefix and a 32-byte inner MAC give a 37-byte result.
            byte[] result = CodecUtil.concatBytes(((CacheEntry) this.keyset.keyFactory).getBytes(), ((MacVerifier) ((CacheEntry) this.keyset.keyFactory).value).computeMac(data, tag));
            Objects.requireNonNull(this.keyset.keyFactory);
            return result;
        } catch (GeneralSecurityException e) {
            throw e;
        }
    }

    public WrappedAead(ResponseStore keyset) {
        this.keyset = keyset;

        // Only a keyset with entries triggers the provider lookup, RollingHashUtil.build and the
        // default-policy call; none of their return values is kept.
        if (keyset.hasEntries()) {
            PolicySource mac = ProviderHolder.INSTANCE.getOrDefault();
            RollingHashUtil.build(keyset);
            StringTable.MessageBuilder.decode("", "");
            StringTable.MessageBuilder.decode("", "");
            mac.getDefaultPolicy();
        }
    }
}
