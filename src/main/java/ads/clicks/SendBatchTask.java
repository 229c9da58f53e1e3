/*
 * Sends both of a log buffer's queues in one background run, the evicted entries before the
 * pending ones.
 */
package ads.clicks;

import static codec.StringDecoder.decode;

import android.util.Pair;

import app.core2.ParamsBuilder;

import java.util.ArrayDeque;

/** Sends a log buffer's two queues, on a background thread: the entries that expired and those pending. */
public final class SendBatchTask implements Runnable {
    public final LogBuffer buffer;
    public final ParamsBuilder baseMap;
    public final ArrayDeque<Pair<String, String>> evicted;
    public final ArrayDeque<Pair<String, String>> pending;

    public SendBatchTask(LogBuffer buffer, ParamsBuilder baseMap, ArrayDeque<Pair<String, String>> evicted,
            ArrayDeque<Pair<String, String>> pending) {
        this.buffer = buffer;
        this.baseMap = baseMap;
        this.evicted = evicted;
        this.pending = pending;
    }

    @Override
    public final void run() {
        // Both calls get the same baseMap, so the two batches carry the same shared parameters and
        // differ only in their queue.
        this.buffer.sendBatch(this.baseMap, this.evicted, decode("", ""));
        this.buffer.sendBatch(this.baseMap, this.pending, decode("", ""));
    }
}
