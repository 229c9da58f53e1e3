/*
 * Finds a movie's duration in bytes that were written into a ByteBuffer. It parses the boxes,
 * takes the first StandardBufferSource container, and takes the first TimeSeriesRecord inside it.
 * The record's duration is scaled to milliseconds by its decodeTime. A positive result is kept so
 * later calls skip parsing.
 */
package app.core2;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;

public final class Mp4DurationReader {
    public long cachedDuration;

    // Returns the duration in milliseconds; a successful result is cached.
    public long parseDuration(ByteBuffer data) {
        long cachedDuration = this.cachedDuration;
        // Zero means not yet computed, so a failed parse is tried again on the next call.
        if (cachedDuration > 0L) {
            return cachedDuration;
        }
        try {
            // Duplicating before flip leaves the caller's position and limit unchanged; the bytes
            // parsed are those from 0 up to the caller's current position.
            ByteBuffer dataDup = data.duplicate();
            ((Buffer) dataDup).flip();
            ByteBufferReader inputStreamBox = new ByteBufferReader(dataDup);
            Iterator iterator = new ChunkReader(inputStreamBox, TypeFactory.INSTANCE).readAll().iterator();
            TimeSeriesRecord timeSeriesRecord = null;
            RecordIterator records = null;
            while (iterator.hasNext()) {
                BufferSource box = (BufferSource) iterator.next();
                if (box instanceof StandardBufferSource) {
                    records = (StandardBufferSource) box;
                    break;
                }
            }
            for (BufferSource box : (List<BufferSource>) records.getItems()) {
                if (box instanceof TimeSeriesRecord) {
                    timeSeriesRecord = (TimeSeriesRecord) box;
                    break;
                }
            }
            // For example, duration 90000 with decodeTime 90000 gives 1000 ms. If no container or
            // record was found, the null dereference throws a RuntimeException, and a zero
            // decodeTime throws ArithmeticException; both end in the catch below and return 0.
            return this.cachedDuration = timeSeriesRecord.duration * 1000L / timeSeriesRecord.decodeTime;
        } catch (RuntimeException | IOException e) {
            // ignored
            return 0L;
        }
    }
}
