/*
 * Wraps a set of keyed MAC primitives held in a ResponseStore. computeMac uses the store's primary
 * entry (keyFactory) and puts that entry's prefix bytes in front of the tag. verifyMac splits off
 * a 5-byte prefix and tries every entry stored under it, then tries the entries under a second
 * lookup key against the whole mac. It throws only when every candidate fails. Entries of type
 * LEGACY see the data with MacWrapperSupport.SUFFIX appended, both when signing and when
 * verifying.
 */
package app.core2;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.logging.Level;

public final class AeadWrapper implements MacPrimitive {
    public final ResponseStore store;

    public AeadWrapper(ResponseStore pset) {
        this.store = pset;
        if (pset.hasEntries()) {
            PolicySource sink = ProviderHolder.INSTANCE.getOrDefault();
            RollingHashUtil.build(pset);
            StringTable.MessageBuilder.decode("", "");
            StringTable.MessageBuilder.decode("", "");
            sink.getDefaultPolicy();
            StringTable.MessageBuilder.decode("", "");
            StringTable.MessageBuilder.decode("", "");
            sink.getDefaultPolicy();
        }
    }

    @Override
    public final byte[] computeMac(byte[] data) throws GeneralSecurityException {
        // LEGACY entries compute over data plus SUFFIX, and verifyMac appends the same bytes for
        // those entries so that the tags agree.
        if (((CacheEntry) this.store.keyFactory).schema.equals(OutputPrefixType.LEGACY)) {
            data = CodecUtil.concatBytes(data, MacWrapperSupport.SUFFIX);
        }
        try {
            byte[][] parts = new byte[2][];
            parts[0] = ((CacheEntry) this.store.keyFactory).getBytes();
            parts[1] = ((MacPrimitive) ((CacheEntry) this.store.keyFactory).value).computeMac(data);
            // The output is the prefix followed by the tag. For example, a 5-byte prefix and a
            // 16-byte tag give 21 bytes, which verifyMac splits back at offset 5.
            byte[] result = CodecUtil.concatBytes(parts);
            Objects.requireNonNull((CacheEntry) this.store.keyFactory);
            return result;
        } catch (GeneralSecurityException e) {
            throw e;
        }
    }

    @Override
    public final void verifyMac(byte[] mac, byte[] data) throws GeneralSecurityException {
        int macLength = mac.length;
        // A mac of 5 bytes or fewer has no tag after the prefix, so it is rejected before any
        // lookup.
        if (macLength <= 5) {
            throw new GeneralSecurityException(StringTable.MessageBuilder.decode("", ""));
        }
        // The first 5 bytes are the key prefix, the rest is the tag.
        byte[] prefix = Arrays.copyOf(mac, 5);
        byte[] tag = Arrays.copyOfRange(mac, 5, macLength);
        // Each failure is logged at INFO and the next entry with the same prefix is tried; the
        // first success returns at once.
        for (CacheEntry entry : (List<CacheEntry>) this.store.lookup(prefix)) {
            byte[] message = entry.schema.equals(OutputPrefixType.LEGACY) ? CodecUtil.concatBytes(data, MacWrapperSupport.SUFFIX) : data;
            try {
                ((MacPrimitive) entry.value).verifyMac(tag, message);
                return;
            } catch (GeneralSecurityException e) {
                MacWrapperSupport.LOGGER.logp(Level.INFO,
                        StringTable.MessageBuilder.decode("", ""),
                        StringTable.MessageBuilder.decode("", ""),
                        StringTable.MessageBuilder.decode("", "")
                        .concat(e.toString()));
            }
        }
        // This second pass gives the full mac, not the split tag, to the entries from the second
        // lookup, and it swallows their failures without logging.
        for (CacheEntry entry : (List<CacheEntry>) this.store.lookup(com.facebook.appevents.s_2.e)) {
            try {
                ((MacPrimitive) entry.value).verifyMac(mac, data);
                return;
            } catch (GeneralSecurityException e) {
            }
        }
        throw new GeneralSecurityException(StringTable.MessageBuilder.decode("", ""));
    }
}
