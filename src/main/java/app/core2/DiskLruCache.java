/*
 * Disk-backed LRU cache that stores one file per key, together with an in-memory index of entry
 * metadata and a running byte total. put writes a header (marker, key, etag, timestamps, headers)
 * followed by the body. Once the total reaches maxSize, put prunes the least recently used
 * entries. get reads the header back, checks the stored key against the requested one and returns
 * the remaining bytes as the body. initialize rebuilds the index from files already on disk; until
 * it runs, get sees only entries put through this instance.
 */
package app.core2;

import android.os.SystemClock;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class DiskLruCache implements Marker {
    public final CacheDirProvider cacheDirProvider;
    /**
     * The third constructor argument true makes this map access-ordered, so iteration runs from
     * the least to the most recently read or written key. The lookup in get counts as an access.
     */
    public final LinkedHashMap entries;
    public final int maxSize;
    /**
     * Sum of DiskCacheEntry.size over indexed entries. updateEntry, remove, pruning and the error
     * reset in put keep it in step.
     */
    public long totalSize;

    /**
     * Byte limit of 5 MiB; the cache directory comes from the supplied provider.
     */
    public DiskLruCache(CacheDirProvider cacheDirProvider) {
        this.entries = new LinkedHashMap(16, 0.75F, true);
        this.totalSize = 0L;
        this.cacheDirProvider = cacheDirProvider;
        this.maxSize = 5242880;
    }

    public DiskLruCache(File rootDirectory) {
        this.entries = new LinkedHashMap(16, 0.75F, true);
        this.totalSize = 0L;
        // Byte limit of 20 MiB; the directory comes from an AdListener built over this cache and
        // rootDirectory.
        this.cacheDirProvider = new AdListener(this, rootDirectory);
        this.maxSize = 20971520;
    }

    /**
     * Reads the value little-endian: the bytes 01 02 00 00 give 0x0201 = 513. A truncated stream
     * throws EOFException through readUnsignedByte.
     */
    public static int readInt(InputStream in) throws IOException {
        int b0 = readUnsignedByte(in);
        int b1 = readUnsignedByte(in) << 8;
        int b2 = readUnsignedByte(in) << 16;
        int b3 = readUnsignedByte(in) << 24;
        return b0 | b1 | b2 | b3;
    }

    /**
     * Each byte is widened to long before shifting, so shifts of 32 or more land in the high word
     * instead of wrapping as int shifts would.
     */
    public static long readLong(InputStream in) throws IOException {
        long b0 = readUnsignedByte(in) & 0xffL;
        long b1 = (readUnsignedByte(in) & 0xffL) << 8;
        long b2 = (readUnsignedByte(in) & 0xffL) << 16;
        long b3 = (readUnsignedByte(in) & 0xffL) << 24;
        long b4 = (readUnsignedByte(in) & 0xffL) << 32;
        long b5 = (readUnsignedByte(in) & 0xffL) << 40;
        long b6 = (readUnsignedByte(in) & 0xffL) << 48;
        long b7 = (readUnsignedByte(in) & 0xffL) << 56;
        return b0 | b1 | b2 | b3 | b4 | b5 | b6 | b7;
    }

    /**
     * Reads an 8-byte little-endian length and then that many bytes, decoded with the same charset
     * name that writeString uses.
     */
    public static String readString(CountingInputStream cis) throws IOException {
        long n = readLong(cis);
        byte[] b = readBytes(cis, n);
        return new String(b, StringTable.MessageBuilder.decode("", ""));
    }

    /**
     * Writes the value low byte first, which is the inverse of readInt.
     */
    public static void writeInt(OutputStream out, int n) throws IOException {
        out.write((n >> 0) & 0xff);
        out.write((n >> 8) & 0xff);
        out.write((n >> 16) & 0xff);
        out.write((n >> 24) & 0xff);
    }

    public static void writeLong(OutputStream out, long n) throws IOException {
        out.write((byte)(n >>> 0));
        out.write((byte)(n >>> 8));
        out.write((byte)(n >>> 16));
        out.write((byte)(n >>> 24));
        out.write((byte)(n >>> 32));
        out.write((byte)(n >>> 40));
        out.write((byte)(n >>> 48));
        out.write((byte)(n >>> 56));
    }

    /**
     * The prefix holds the encoded byte count, not the char count, so multibyte characters
     * round-trip.
     */
    public static void writeString(OutputStream out, String s) throws IOException {
        byte[] b = s.getBytes(StringTable.MessageBuilder.decode("", ""));
        writeLong(out, b.length);
        out.write(b, 0, b.length);
    }

    /**
     * Rejects negative lengths, lengths beyond the bytes the counting stream says remain, and
     * lengths over the int range before allocating. A corrupt prefix therefore raises IOException
     * instead of causing a huge allocation.
     */
    public static byte[] readBytes(CountingInputStream cis, long n) throws IOException {
        long bytesRemaining = cis.size - cis.position;
        if (n < 0 || n > bytesRemaining || (int) n != n) {
            throw new IOException(StringTable.MessageBuilder.decode("", "") + n + StringTable.MessageBuilder.decode("", "") + bytesRemaining);
        }
        byte[] b = new byte[(int) n];
        new DataInputStream(cis).readFully(b);
        return b;
    }

    /**
     * Turns the -1 end-of-stream value into EOFException, so every multi-byte reader fails on a
     * truncated file.
     */
    public static int readUnsignedByte(InputStream in) throws IOException {
        int b = in.read();
        if (b == -1) {
            throw new EOFException();
        }
        return b;
    }

    /**
     * Creates a pseudo-unique filename for the specified cache key.
     * @param s The key to generate a file name for.
     * @return A pseudo-unique filename.
     */
    public static final String hashKey(String s) {
        // For "abcd" the halves are "ab" (hash 3105) and "cd" (hash 3169), giving "31053169". For
        // odd lengths such as "abc" the second half gets the extra char: "a" and "bc".
        String firstHalf = s.substring(0, s.length() / 2);
        int lengthDiv2 = s.length() / 2;

        String secondHalf = s.substring(lengthDiv2);
        String result = (firstHalf.hashCode()) + "";
        result += secondHalf.hashCode();


        return result;
    }

    /**
     * Returns the cache entry with the specified key if it exists, null otherwise.
     */
    public synchronized CacheResponse get(String key) {
        // Besides the lookup, this marks the key as most recently used in the access-ordered map.
        DiskCacheEntry entry = (DiskCacheEntry) entries.get(key);
        // if the entry does not exist, return.
        if (entry == null) {
            return null;
        }

        File file = getFile(key);
        try {
            CountingInputStream cis = new CountingInputStream(
                    new BufferedInputStream(new FileInputStream(file)), file.length());
            try {
                DiskCacheEntry entryOnDisk = DiskCacheEntry.readEntry(cis);
                if (!TextUtils.equals(key, entryOnDisk.key)) {
                    // File was shared by two keys and now holds data for a different entry!
                    DebugLog.logDebug(StringTable.MessageBuilder.decode("", ""), file.getAbsolutePath(), key,
                            entryOnDisk.key);
                    // Remove key whose value was destroyed prematurely.
                    DiskCacheEntry removedEntry = (DiskCacheEntry) entries.remove(key);
                    if (removedEntry != null) {
                        this.totalSize -= removedEntry.size;
                    }
                    return null;
                }
                // The body is every byte left after the header, that is the file length minus what
                // readEntry consumed.
                byte[] data = readBytes(cis, cis.size - cis.position);
                CacheResponse response = new CacheResponse();
                response.data = data;
                response.etag = entry.etag;
                response.serverDate = entry.serverDate;
                response.ttl = entry.ttl;
                response.softTtl = entry.softTtl;
                response.maxAge = entry.maxAge;
                // Case-insensitive map, so header names differing only in case collapse and the
                // last pair wins. allResponseHeaders still keeps every pair in order.
                TreeMap<String, String> responseHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                for (StringPair2 stringPair : (List<StringPair2>) entry.headers) {
                    responseHeaders.put(stringPair.first, stringPair.second);
                }
                response.responseHeaders = responseHeaders;
                response.allResponseHeaders = Collections.unmodifiableList(entry.headers);
                return response;
            } finally {
                // Any IOException thrown here is handled by the below catch block by design.
                cis.close();
            }
        } catch (IOException e) {
            // Any read failure drops both the index entry and the file, so later lookups miss.
            DebugLog.logDebug(StringTable.MessageBuilder.decode("", ""), file.getAbsolutePath(), e.toString());
            remove(key);
            return null;
        }
    }



    /**
     * Initializes the cache by scanning for all files currently in the
     * specified root directory. Creates the root directory if necessary.
     */
    public synchronized void initialize() {
        File root = cacheDirProvider.getFile();
        if (!root.exists()) {
            if (!root.mkdirs()) {
                DebugLog.logError(StringTable.MessageBuilder.decode("", ""), root.getAbsolutePath());
            }
            // A freshly created directory holds nothing, so there is nothing to scan.
            return;
        }

        File[] files = root.listFiles();
        // listFiles returns null on an I/O error or when the path is not a directory.
        if (files == null) {
            return;
        }
        for (File file : files) {
            try {
                long entrySize = file.length();
                CountingInputStream cis = new CountingInputStream(
                        new BufferedInputStream(new FileInputStream(file)), entrySize);
                try {
                    DiskCacheEntry entry = DiskCacheEntry.readEntry(cis);
                    // The size is the whole file length (header plus body), the same measure put
                    // records.
                    entry.size = entrySize;
                    // updateEntry counts a repeated key only by its size difference, so two files
                    // yielding the same key are not double-counted.
                    updateEntry(entry.key, entry);
                } finally {
                    cis.close();
                }
            } catch (IOException e) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }
        }
    }

    /**
     * Places an entry in the cache.
     *
     */
    
    public synchronized void put(String key, CacheResponse entry) {
        // If adding this entry would trigger a prune, but pruning would cause the new entry to be
        // deleted, then skip writing the entry in the first place, as this is just churn.
        if (((totalSize + entry.data.length) > maxSize) && (entry.data.length > 0.9f * maxSize)) {
            // Do nothing.
            return;
        }
        // Example with the 5 MiB limit: a totalSize of 300000 and a 5000000-byte body give 5300000
        // > 5242880 and 5000000 > 4718592, so the skip above applies. A 4000000-byte body is
        // written and then triggers pruning.
        File file = getFile(key);
        try {
            // The stream truncates any existing file, so writing a key again replaces its old
            // contents.
            BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(file));
            DiskCacheEntry e = new DiskCacheEntry(key, entry);
            try {
                // get treats every byte after what readEntry consumes as body, so this field order
                // and readEntry must stay in step.
                writeInt(fos, 538247942);
                writeString(fos, key);
                // A null etag is written as an empty string, so the length prefix is always
                // present.
                writeString(fos, e.etag == null ? "" : e.etag);
                writeLong(fos, e.serverDate);
                writeLong(fos, e.ttl);
                writeLong(fos, e.softTtl);
                writeLong(fos, e.maxAge);
                if (e.headers != null) {
                    writeInt(fos, e.headers.size());
                    List<StringPair2> headers = e.headers;
                    for (StringPair2 stringPair : headers  ) {
                        writeString(fos, stringPair.first);
                        writeString(fos, stringPair.second);
                    }
                } else {
                    // A zero count keeps the header layout fixed when there are no headers.
                    writeInt(fos, 0);

                }
                fos.flush();
            } catch (IOException ioException) {
                DebugLog.logDebug(StringTable.MessageBuilder.decode("", ""), ioException.toString());
                fos.close();
                DebugLog.logDebug(StringTable.MessageBuilder.decode("", ""), file.getAbsolutePath());
                // Rethrown so the outer catch deletes the partial file.
                throw new IOException();
            }
            fos.write(entry.data);
            fos.close();
            // The size is taken from the file on disk, so totalSize includes header bytes.
            e.size = file.length();
            updateEntry(key, e);
            // Pruning starts only when the total reaches maxSize, and it then trims below 90% of
            // it.
            if (this.totalSize >= this.maxSize) {
                if (DebugLog.debuggable) {
                    DebugLog.logVerbose(StringTable.MessageBuilder.decode("", ""));
                }
                long before = this.totalSize;
                long startTime = SystemClock.elapsedRealtime();

                // Iteration starts at the least recently used key. The entry just written is last,
                // so it is removed only after every other entry.
                Iterator<Map.Entry<String, DiskCacheEntry>> iterator = entries.entrySet().iterator();
                int prunedFiles = 0;
                while (iterator.hasNext()) {
                    Map.Entry<String, DiskCacheEntry> entryNext = iterator.next();
                    DiskCacheEntry value = entryNext.getValue();
                    boolean deleted = getFile(value.key).delete();
                    if (deleted) {
                        // The size is subtracted only if the file was deleted, but the index entry
                        // is removed either way.
                        this.totalSize -= value.size;
                    } else {
                        DebugLog.logDebug(StringTable.MessageBuilder.decode("",""),
                                value.key, hashKey(value.key));
                    }
                    iterator.remove();
                    prunedFiles++;

                    // With the 5 MiB limit, pruning stops once the total drops under 4718592
                    // bytes.
                    if (this.totalSize < this.maxSize * 0.9f) {
                        break;
                    }
                }

                if (DebugLog.debuggable) {
                    long diff = this.totalSize - before;
                    DebugLog.logVerbose(StringTable.MessageBuilder.decode("", ""), prunedFiles, diff, SystemClock.elapsedRealtime() - startTime);

                }
            }
        } catch (IOException e) {
            // Any failure while writing removes the partial file.
            if (!file.delete()) {
                DebugLog.logDebug(StringTable.MessageBuilder.decode("",""), file.getAbsolutePath());
            }
            // If the cache directory has vanished, the index and total are reset and initialize
            // recreates the directory.
            if (!this.cacheDirProvider.getFile().exists()) {
                DebugLog.logDebug(StringTable.MessageBuilder.decode("",""));
                this.entries.clear();
                this.totalSize = 0;
                initialize();

            }

        }

    }

    /**
     * Removes the specified key from the cache if it exists.
     *
     */
    public synchronized void remove(String key) {
        // The index and total are updated even when the file could not be deleted.
        boolean deleted = getFile(key).delete();
        DiskCacheEntry oldEntry = (DiskCacheEntry) entries.remove(key);
        if (oldEntry != null) {
            this.totalSize -= oldEntry.size;
        }
        if (!deleted) {
            DebugLog.logDebug(StringTable.MessageBuilder.decode("",
                    ""), key, hashKey(key));
        }
    }

    /**
     * Returns a file object for the given cache key.
     */
    public final File getFile(String key) {
        // The path depends only on hashKey, so two keys with equal hashes share one file; get
        // detects this by comparing the stored key.
        File cacheDir = this.cacheDirProvider.getFile();
        String hashkey = hashKey(key);
        File f = new File(cacheDir, hashkey);

        return f;
    }

    /**
     * Puts the entry with the specified key into the cache.
     *
     * @param key   The key to identify the entry by.
     * @param entry The entry to cache.
     */
    public final void updateEntry(String key, DiskCacheEntry entry) {
        // Callers shown here (put and initialize) hold the cache lock. Example: replacing a
        // 1000-byte entry with a 1500-byte one adds 500 to totalSize.
        if (!entries.containsKey(key)) {
            this.totalSize += entry.size;

        } else {
            DiskCacheEntry oldEntry = (DiskCacheEntry) entries.get(key);
            this.totalSize += (entry.size - oldEntry.size);
        }
        entries.put(key, entry);
    }


}
