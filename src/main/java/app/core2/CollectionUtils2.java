/*
 * Static helpers and small callback objects: a chained hash index whose bucket array is a byte,
 * short or int array sized to the table, a deep equality test for Bundles, an executor wrapper,
 * and conversions between AdSize and JsonEntry lists. The bucket array stores 1-based entry
 * numbers with 0 meaning empty, and each jump slot packs the upper hash bits above mask with the
 * next 1-based link below it, so readHashEntry, writeHashEntry and findInHashTable must agree on
 * that layout. The shared instances act as a JSON logger and as a listener callback that calls
 * onResumed.
 */
package app.core2;

import android.content.Context;
import android.os.Bundle;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import javax.annotation.CheckForNull;
import javax.annotation.ParametersAreNonnullByDefault;

import org.json.JSONException;
import org.json.JSONObject;

import ad.overlay.OverlayListener2;
import app.base.ObjectHelper;
import app.remote2.AdSize;
import app.strings.StringTable;
import app.util.DebugLog;

@ParametersAreNonnullByDefault
public final class CollectionUtils2 implements Accepter, JsonWriter2 {

    /**
     * Finds and unlinks the entry matching key, and value too when values is non-null, in the
     * chain starting at bucket hash & mask, and returns its 0-based index or -1. Example with mask
     * 7 and hash 43: bucket 3, prefix 40; if bucket 3 holds 5, pair 4 is checked, and if jump[4]
     * is 42 and the keys match, bucket 3 is rewritten to 2 and 4 is returned.
     */
    public static int findInHashTable(
            @CheckForNull Object key,
            @CheckForNull Object value,
            int mask,
            Object table,
            int[] jump,
            Object[] keys,
            @CheckForNull Object[] values) {
        int hash = MessageCodec.hashOf(key);
        int index = hash & mask;
        int nextPair = readHashEntry(table, index);
        if (nextPair == 0) {
            return -1;
        }
        // The upper hash bits kept in each jump slot let an entry with different upper bits be
        // skipped without calling equal.
        int hashPrefix = hash & ~mask;
        int lastPair = -1;
        while (true) {
            int pair = nextPair - 1;
            int entry = jump[pair];
            if ((entry & ~mask) == hashPrefix
                    && Equality.equal(key, keys[pair])
                    && (values == null || Equality.equal(value, values[pair]))) {
                // found
                int next = entry & mask;
                if (lastPair == -1) {
                    writeHashEntry(table, index, next);
                } else {
                    // Only the predecessor's low link bits change; its stored hash prefix is kept,
                    // so later lookups still compare against it.
                    jump[lastPair] = (next & mask) | (jump[lastPair] & ~mask);
                }
                return pair;
            }
            nextPair = entry & mask;
            if (nextPair == 0) {
                // not found
                return -1;
            }
            lastPair = pair;
        }
    }


    public static Object createHashStorage(int hashSize) {
        // Size must be a power of two from 2 to 2^30; for example 256 gives byte[256], 512 gives
        // short[512] and 131072 gives int[131072], while 300 is refused.
        if (hashSize < 2 || hashSize > (Integer.MAX_VALUE / 2) + 1 || Integer.highestOneBit(hashSize) != hashSize) {
            throw new IllegalArgumentException(androidx.appcompat.widget.c0_2.a("", "", new StringBuilder(), hashSize));
        }
        if (hashSize <= (1 << Byte.SIZE)) {
            return new byte[hashSize];
        } else if (hashSize <= (1 << Short.SIZE)) {
            return new short[hashSize];
        } else {
            return new int[hashSize];
        }
    }

    public static void writeHashEntry(Object table, int index, int value) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) value;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) value;
        } else {
            ((int[]) table)[index] = value;
        }
    }

    /**
     * Byte and short slots are read unsigned, so 200 written into a byte array reads back as 200,
     * not -56.
     */
    public static int readHashEntry(Object table, int index) {
        if (table instanceof byte[]) {
            return ((byte[]) table)[index] & 0xFF;
        } else if (table instanceof short[]) {
            return ((short[]) table)[index] & 0xFFFF;
        } else {
            return ((int[]) table)[index];
        }
    }

    /**
     * Two null bundles are equal and a single null is not; nested Bundles compare recursively,
     * arrays element by element through reflection, so int[]{1,2} matches a separate int[]{1,2},
     * and all other values by equals.
     */
    public static boolean bundlesEqual(Bundle bundle1, Bundle bundle2) {
        if (bundle1 == null || bundle2 == null) {
            return bundle1 == null && bundle2 == null;
        }
        if (bundle1.size() != bundle2.size()) {
            return false;
        }
        for (String key : bundle1.keySet()) {
            if (!bundle2.containsKey(key)) {
                return false;
            }
            Object value1 = bundle1.get(key);
            Object value2 = bundle2.get(key);
            if (value1 == null || value2 == null) {
                if (value1 != value2) {
                    return false;
                }
            } else if (value1 instanceof Bundle) {
                if (!(value2 instanceof Bundle) ||
                        !bundlesEqual(((Bundle) value1), (Bundle) value2)) {
                    return false;
                }
            } else if (value1.getClass().isArray()) {
                int length = Array.getLength(value1);
                if (!value2.getClass().isArray() || length != Array.getLength(value2)) {
                    return false;
                }
                for (int i = 0; i < length; ++i) {
                    if (!ObjectHelper.equal(Array.get(value1, i), Array.get(value2, i))) {
                        return false;
                    }
                }
            } else if (!value1.equals(value2)) {
                return false;
            }
        }
        return true;
    }

    public static Executor wrapExecutor(
            Executor executor,
            Listener listener) {
        Objects.requireNonNull(executor);
        if (executor == DirectExecutor.INSTANCE) return executor;
        return new ListeningExecutor(executor, listener);
    }

    public static final FlagHolder SECOND_HELPER = new FlagHolder();

    public static final ConfigProvider4 FIRST_HELPER = new ConfigProvider4();

    public static final CollectionUtils2 FIRST_INSTANCE = new CollectionUtils2();

    @Override
    public Object write(Object input) throws JSONException {
        JSONObject object = (JSONObject) input;
        DebugLog.logChunked(StringTable.decode("", ""));
        DebugLog.logChunked(object.toString(2));
        return object;
    }

    /**
     * A fluid size becomes JsonEntry(-3, 0, true) whatever its width and height.
     */
    public static JsonEntry toSizeInfo(AdSize size) {
        if (size.fluid) {
            return new JsonEntry(-3, 0, true);
        }
        int width = size.width;
        int height = size.height;
        return new JsonEntry(width, height, false);
    }

    /**
     * Creates a new {@link AdSize} from a list of size entries.
     */
    public static AdSize buildAdSizes(Context context, List vqs) {
        List spec = new java.util.ArrayList<>();
        for (JsonEntry vq : (List<JsonEntry>) vqs) {
            if (vq.active) {
                spec.add(app.ads2.AdSize.FLUID);
            } else {
                spec.add(new app.ads2.AdSize(vq.count, vq.index));
            }
        }
        // Convert to array and return a new AdSize with the specification.
        return new AdSize(context, (app.ads2.AdSize[]) spec.toArray(new app.ads2.AdSize[spec.size()]));
    }

    public static final CollectionUtils2 SECOND_INSTANCE = new CollectionUtils2();

    @Override
    public void accept(Object x) {
        ((OverlayListener2) x).onResumed();
    }
}
