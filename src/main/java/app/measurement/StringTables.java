/*
 * Static string tables whose entries are decoded once, when the class is first initialized.
 * keysSecondary and keysPrimary pair by index: entry i of one corresponds to entry i of the other.
 * The two translate methods pass that pair to ResourceUtils.lookupMapping in opposite orders.
 * LogFormatter.formatClassName uses the same pair with keysSecondary as names and keysPrimary as
 * labels. Because cachedLookup rejects tables of unequal length, any entry added to one of these
 * two arrays needs a matching entry at the same index in the other.
 */
package app.measurement;

import app.text.StringDecoder;
import support.ResourceUtils;

public final class StringTables {
    public static final String keysTertiary[] = {StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};
    /**
     * Lookup side for formatClassName and the source table for translateForward.
     */
    public static final String keysSecondary[] = {StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};
    /**
     * Table with one entry.
     */
    public static final String keySingle[] = {StringDecoder.decode("", "")};
    /**
     * Label side for formatClassName and the source table for translateBackward.
     */
    public static final String keysPrimary[] = {StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};

    /**
     * Passes keysSecondary as the source and keysPrimary as the target, the same direction
     * formatClassName uses.
     */
    public static String translateForward(String str) {
        return ResourceUtils.lookupMapping(str, keysSecondary, keysPrimary);
    }

    /**
     * Reverses translateForward by swapping the two tables.
     */
    public static String translateBackward(String str) {
        return ResourceUtils.lookupMapping(str, keysPrimary, keysSecondary);
    }
}
