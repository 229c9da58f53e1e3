/*
 * Keeps returned byte arrays of up to 4096 bytes for reuse while holding the pooled total at or
 * below 4096 bytes. Each pooled array sits in two lists: sizeComparator in return order, used to
 * evict the oldest first, and sortedBuffers in COMPARATOR order, searched first-fit by getBuffer.
 * currentSize is their byte total, and every method synchronizes on the pool.
 */
package app.core2;

import java.util.ArrayList;
import java.util.Collections;

public final class ByteArrayPool {
    public static final ByteArrayLengthComparator COMPARATOR = new ByteArrayLengthComparator();
    public final ArrayList sizeComparator = new ArrayList();
    public final ArrayList sortedBuffers = new ArrayList(64);
    public int currentSize = 0;

    public final synchronized void returnBuffer(byte[] buffer) {
        if (buffer == null) {
            return;
        }
        // Arrays longer than 4096 bytes are not pooled.
        if (buffer.length <= 4096) {
            this.sizeComparator.add(buffer);
            // A miss from binarySearch returns -(insertion point)-1, so lengths [100, 300] and a
            // 200-byte array give -2, which becomes index 1.
            int search = Collections.binarySearch(this.sortedBuffers, buffer, COMPARATOR);
            if (search < 0) {
                search = -search - 1;
            }
            this.sortedBuffers.add(search, buffer);
            this.currentSize += buffer.length;
            trimToSize();
        }
    }

    /**
     * Returns the first array in sortedBuffers order whose length is at least size and removes it
     * from both lists. When none fits, a new array is allocated. A reused array can be longer than
     * size.
     */
    public final synchronized byte[] getBuffer(int size) {
        byte[] bufferToReuse;
        int i = 0;
        while (true) {
            if (i >= this.sortedBuffers.size()) {
                bufferToReuse = new byte[size];
                break;
            }
            bufferToReuse = (byte[]) this.sortedBuffers.get(i);
            if (bufferToReuse.length >= size) {
                this.currentSize -= bufferToReuse.length;
                this.sortedBuffers.remove(i);
                this.sizeComparator.remove(bufferToReuse);
                break;
            }
            i++;
        }
        return bufferToReuse;
    }

    public final synchronized void trimToSize() {
        // Example: holding 3000 and 1000 bytes, returning 2000 makes 6000, and dropping the
        // 3000-byte array, the oldest, leaves 3000.
        while (this.currentSize > 4096) {
            byte[] removed = (byte[]) this.sizeComparator.remove(0);
            this.sortedBuffers.remove(removed);
            this.currentSize -= removed.length;
        }
    }
}
