/*
 * Groups text-hashing helpers and a key snapshot builder. rollingHash and modPow do arithmetic
 * modulo HASH_MODULUS over per-word murmur3 hashes. offerTopK keeps a bounded PriorityQueue of
 * ScoredWord entries, and joinWords rebuilds a phrase from a slice of words. build turns a
 * ResponseStore's cached entries into KeyInfoEntry items with a status and key id. Through accept,
 * the shared INSTANCE stops each object passed in.
 */
package app.core2;

import android.text.TextUtils;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;
import java.util.concurrent.ConcurrentMap;

import javax.annotation.ParametersAreNonnullByDefault;

import shared.LoggerImpl;
import stringtable.MessageBuilder;

@ParametersAreNonnullByDefault
public final class RollingHashUtil implements Accepter {

    public static final LoggerImpl DEFAULT_LOGGER;
    public static final RollingHashUtil INSTANCE;
    /**
     * The product of two values below HASH_MODULUS stays under 2^61, and hash times
     * ROLLING_MULTIPLIER stays under 2^55, so long arithmetic does not overflow as long as its
     * inputs are reduced first.
     */
    private static final long HASH_MODULUS = 1073807359;
    private static final long ROLLING_MULTIPLIER = 16785407;

    static {
        RollingHashUtil rollingHashUtil = new RollingHashUtil();
        INSTANCE = rollingHashUtil;
        DEFAULT_LOGGER = new LoggerImpl(null);
    }

    public static void addIfNotEmpty(List list, FlagValue flag) {
        // TextUtils.isEmpty is true for both null and empty strings, so neither is added.
        String str = (String) flag.resolve();
        if (!TextUtils.isEmpty(str)) {
            list.add(str);
        }
    }

    // Keeps at most capacity entries, dropping the lowest-scored one when full.
    public static void offerTopK(int capacity, long hash, String word, int count, PriorityQueue priorityQueue) {
        ScoredWord scored = new ScoredWord(hash, word, count);
        // A full queue takes the new word only when its count and hash are both at least the
        // head's. Example: with capacity 2 and a head of count 3 and hash 10, count 5 with hash 20
        // enters and the head is polled out, while count 2 is rejected.
        if (priorityQueue.size() != capacity || ((ScoredWord) priorityQueue.peek()).count <= count && ((ScoredWord) priorityQueue.peek()).hash <= hash) {
            // contains relies on ScoredWord.equals, so an equal entry already queued is not added
            // twice.
            if (priorityQueue.contains(scored)) {
                return;
            }
            priorityQueue.add(scored);
            if (priorityQueue.size() > capacity) {
                priorityQueue.poll();
            }
        }
    }

    // Polynomial hash over the first length words, modulo HASH_MODULUS.
    public static long rollingHash(String[] words, int length) {
        // Each word hash is offset by 2147483647 and then reduced. words must hold at least max(1,
        // length) entries, and a length of 1 or less returns the first word's value alone.
        long hash = (TextUtil.murmur3Hash(words[0]) + 2147483647L) % HASH_MODULUS;
        for (int index = 1; index < length; index++) {
            // Horner step: for two words with reduced values a and b, the result is (a *
            // ROLLING_MULTIPLIER + b) mod HASH_MODULUS.
            hash = (((hash * ROLLING_MULTIPLIER) % HASH_MODULUS) + ((TextUtil.murmur3Hash(words[index]) + 2147483647L) % HASH_MODULUS)) % HASH_MODULUS;
        }
        return hash;
    }

    // Computes base^exponent modulo HASH_MODULUS by repeated squaring.
    public static long modPow(long base, int exponent) {
        // Expects an exponent of at least 1 and a base below HASH_MODULUS. Example: modPow(3, 5)
        // becomes modPow(9, 2) times 3, and modPow(9, 2) becomes modPow(81, 1), which is 81,
        // giving 243.
        if (exponent == 1) {
            return base;
        }
        if ((exponent & 1) == 0) {
            return modPow((base * base) % HASH_MODULUS, exponent >> 1) % HASH_MODULUS;
        }
        return ((modPow((base * base) % HASH_MODULUS, exponent >> 1) % HASH_MODULUS) * base) % HASH_MODULUS;
    }

    /**
     * Only StopListener objects are accepted; any other type fails with ClassCastException.
     */
    @Override // app.core2.Accepter
    public void accept(Object obj) {
        ((StopListener) obj).onStop();
    }

    public static String joinWords(String[] words, int start, int count) {
        // Joins words[start] through words[start + count - 1] with single spaces, and count must
        // be at least 1. If the range runs past the array, an error is logged and an empty result
        // is returned.
        int end = count + start;
        if (words.length < end) {
            Logger2.errorChunked(MessageBuilder.decode("", ""));
            return "";
        }
        StringBuilder sb = new StringBuilder();
        while (true) {
            // Example: for words a, b, c with start 0 and count 2, end is 2, so it appends "a "
            // and then, at start 1, appends b and returns "a b".
            int last = end - 1;
            if (start >= last) {
                sb.append(words[last]);
                return sb.toString();
            }
            sb.append(words[start]);
            sb.append(' ');
            start++;
        }
    }

    public static KeySnapshot build(ResponseStore store) {
        EntryList annotations;
        MonitoringInfoBuilder builder = new MonitoringInfoBuilder();
        annotations = (EntryList) store.keyClass;
        if (builder.entries == null) {
            throw new IllegalStateException(MessageBuilder.decode("", ""));
        }
        builder.annotations = annotations;
        Iterator it = ((ConcurrentMap) store.cacheMap).values().iterator();
        while (it.hasNext()) {
            for (CacheEntry entry : (List<CacheEntry>) it.next()) {
                int statusCode = entry.flags;
                Status status;
                // The status comes from flags: 3 is ACTIVE, 4 is INACTIVE and 5 is REMOVED. Any
                // other flag value aborts the whole build with IllegalStateException.
                switch (statusCode - 2) {
                    case 1:
                        status = Status.ACTIVE;
                        break;
                    case 2:
                        status = Status.INACTIVE;
                        break;
                    case 3:
                        status = Status.REMOVED;
                        break;
                    default:
                        throw new IllegalStateException(MessageBuilder.decode("", ""));
                }
                // The entry's size becomes the key id, and its parent's parameters travel with it.
                int keyId = entry.size;
                Object info = entry.parent.getParameters();
                ArrayList list = builder.entries;
                if (list == null) {
                    throw new IllegalStateException(MessageBuilder.decode("", ""));
                }
                KeyInfoEntry keyEntry = new KeyInfoEntry(status, keyId, info);
                list.add(keyEntry);
            }
        }
        // keyFactory, when set, is a CacheEntry whose size becomes the builder's primary id; when
        // it is null, primaryId is not assigned here.
        CacheEntry primary = (CacheEntry) store.keyFactory;
        if (primary != null) {
            int primaryId = primary.size;
            if (builder.entries == null) {
                throw new IllegalStateException(MessageBuilder.decode("", ""));
            }
            builder.primaryId = primaryId;
        }
        try {
            return builder.build();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
