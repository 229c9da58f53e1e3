/*
 * Measures how long the main looper spends on messages and keeps a bounded history of slow
 * stretches, plus periodic stack samples of the main thread. start() registers a listener whose
 * dispatchStart and dispatchEnd callbacks feed onDispatch. onDispatch compares each event time
 * with the open window and, once a gap passes thresholdMs, pushes BlockRecords into the
 * ring-buffered BlockRecordQueue. When the constructor sees force or enabled, a Scheduler thread
 * runs samplerTask every 300 ms. samplerTask uses the shared sequence counter that onDispatch
 * bumps to tell that one message is still running, and stores stack traces in the SamplePool ring.
 * toJsonArray serializes the record history oldest first.
 */
package com.ralnevan.insight.anr;

import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ralnevan.insight.runtime.Scheduler;
import com.ralnevan.insight.runtime.ThreadStat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlockMonitor {

    /**
     * Minimum number of extra consecutive sampler ticks on one unchanged sequence before another
     * stack is taken; with 2 and a 300 ms period, stacks come at most every other tick.
     */
    private static int sampleThreshold = 2;

    /**
     * Read only by the constructor; when it is false and force is false, no scheduler, sample pool
     * or sampler task is set up.
     */
    public  static boolean enabled;

    /**
     * Messages finished since the last record; stored as record.index and reset to 0 by addRecord.
     */
    private int messageCount = 0;
    /**
     * Bumped on every dispatch start and end and masked to 16 bits, so it wraps from 65535 to 0;
     * written in onDispatch and read by samplerTask on the scheduler thread, hence volatile.
     */
    private volatile int sequence = 0;
    /**
     * start() calls resetLimits, which overwrites both limits, so thresholdMs is 300 by the time
     * any dispatch is measured.
     */
    private  int capacity = 100;
    private  int thresholdMs = 200;
    /**
     * dispatchStart opens the current unrecorded window and is moved to each record's end by
     * addRecord; lastEventTime is the previous dispatch event. Both are -1 until the first
     * onDispatch.
     */
    private long dispatchStart = -1, lastEventTime = -1;
    /**
     * Captured lazily on the first onDispatch, on the thread that calls it; cpuStartTime is that
     * thread's CPU time in ms and advances whenever addRecord measures CPU.
     */
    private int mainThreadId = -1;
    private long cpuStartTime = -1;
    /**
     * stackInfo holds the log line of the message being dispatched; dispatchEnd copies it into
     * scene, so scene names the previously finished message.
     */
    private String stackInfo, scene;
    private volatile boolean started = false;
    /**
     * Cleared on every onDispatch and set by addRecord, so after a call it is true only if that
     * call produced a record.
     */
    private boolean inDispatch = false;
    private SamplePool samplePool;
    /**
     * True between a message's dispatchStart and dispatchEnd; the sampler takes stacks only while
     * it is set.
     */
    private volatile boolean sampling = false;
    private final Scheduler scheduler;
    private BlockRecordQueue recordQueue;
    private AppConfig logListener;

    /**
     * Volatile so that getInstance's unlocked read sees a fully constructed object.
     */
    private static volatile BlockMonitor instance;

    public BlockMonitor(int thresholdMillsSeconds) {
        this(thresholdMillsSeconds, false);
    }

    /**
     * Double-checked locking: the outer check avoids locking once the instance exists, and the
     * inner one keeps two racing callers from both constructing it. Since force is false, the
     * singleton samples only if enabled was already true when it was first created.
     */
    public static BlockMonitor getInstance() {
        if (instance == null) {
            synchronized (BlockMonitor.class) {
                if (instance == null) {
                    instance = new BlockMonitor(300);
                }
            }
        }
        return instance;
    }


    /**
     * When neither force nor enabled is set, scheduler and samplePool stay null, so samplerTask
     * never runs and getSamplePool returns null. Otherwise the first tick is posted 300 ms out and
     * samplerTask reposts itself from then on.
     */
    public BlockMonitor(int thresholdMillsSeconds, boolean force) {
        if (force || enabled) {
            scheduler = new Scheduler(StringTable.StringDecoder.decode("", ""));
            scheduler.start();
            samplePool = new SamplePool(300);
            scheduler.postDelayed(samplerTask, 300);
        } else {
            scheduler = null;
        }
    }

    /**
     * Returns 0 for a negative id, meaning no dispatch has been seen yet, and also when ThreadStat
     * throws.
     */
    private static long getThreadCpuTime(int mTid) {
        if (mTid < 0) {
            return 0;
        }
        long time = 0;
        try {
            time = ThreadStat.getCpuTime(mTid);
        } catch (Throwable ignored) {
        }
        return time;
    }

    /**
     * Builds a record from the current state without queuing it or resetting any counters; the
     * duration runs from the last dispatch event, e.g. lastEventTime 1000 and eventTime 1450 give
     * 450.
     */
    public BlockRecord createRecord(long eventTime) {
        BlockRecord record = new BlockRecord();
        record.scene = stackInfo;
        record.stackInfo = scene;
        record.durationMs = eventTime - lastEventTime;
        record.cpuDurationMs = getThreadCpuTime(mainThreadId) - cpuStartTime;
        record.index = messageCount;
        return record;
    }

    /**
     * Idempotent. The limits and the queue are set up before the listener is registered because
     * its first callback reaches onDispatch, which writes into recordQueue.
     */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        resetLimits();
        recordQueue = new BlockRecordQueue(capacity);
        // Set sampling and stackInfo before onDispatch so a sampler tick during the message sees
        // them. dispatchEnd counts the message before onDispatch so it is included in any record,
        // then moves the log line to scene and replaces stackInfo.
        logListener = new AppConfig() {
            @Override
            public boolean isValid() {
                return true;
            }

            @Override
            public void dispatchStart(String log) {
                sampling = true;
                stackInfo = log;
                super.dispatchStart(log);
                onDispatch(true, dispatchTime);
            }

            @Override
            public void dispatchEnd(String log) {
                super.dispatchEnd(log);
                messageCount++;
                onDispatch(false, dispatchTime);
                scene = stackInfo;
                stackInfo = StringTable.StringDecoder.decode("", "");
                sampling = false;
            }
        };

        BitReader.init();
        BitReader.addListener(logListener);
        // The result is discarded; the first call caches the reflected queue field, so later
        // collectMessages calls skip the lookup.
        MessageQueueHelper.getFirstMessage(MessageQueueHelper.getMainQueue());
    }

    /**
     * Delegates to start, so it does nothing after the first start.
     */
    public void resume() {
        start();
    }

    private void resetLimits() {
        capacity = 100;
        thresholdMs = 300;
    }

    // Called at the start and at the end of every main looper message.
    private void onDispatch(boolean start, long eventTime) {
        // Bumped before any other check so that the sampler sees a change on every event,
        // including events that produce no record.
        sequence = (sequence + 1) & 0xFFFF;
        inDispatch = false;
        // On the first call, window start and last event both become eventTime, so nothing can be
        // recorded until a later event.
        if (dispatchStart < 0) {
            dispatchStart = eventTime;
        }
        if (lastEventTime < 0) {
            lastEventTime = eventTime;
        }
        if (mainThreadId < 0) {
            mainThreadId = Process.myTid();
            cpuStartTime = SystemClock.currentThreadTimeMillis();
        }

        long realTimeStart = dispatchStart;
        long diffTime = eventTime - realTimeStart;
        int threshold = thresholdMs;
        // Records only when the open window is longer than the threshold. If the last single step
        // alone exceeds it, that step gets its own record; otherwise the whole window of short
        // steps is flushed as type 9, e.g. window start 0, last event 250, event 400 with
        // threshold 300.
        if (diffTime > threshold) {
            if (eventTime - lastEventTime > threshold) {
                // A long step ending at a message start was spent between messages (type 1). If
                // messages finished earlier in the window, they are first flushed as type 9 up to
                // lastEventTime. E.g. window start 0, last event 100, now 600: records 0–100 and
                // 100–600.
                if (start) {
                    StringTable.StringDecoder.decode("", "");
                    if (messageCount == 0) {
                        recordEvent(1, eventTime, StringTable.StringDecoder.decode("", ""));
                    } else {
                        recordEvent(9, lastEventTime, scene);
                        addRecord(1, eventTime, StringTable.StringDecoder.decode("", ""), false);
                    }
                } else {
                    // A long step ending at a message end is one slow message (type 8); stackInfo
                    // still holds its log because dispatchEnd clears it only after this call.
                    if (messageCount == 0) {
                        addRecord(8, eventTime, stackInfo, true);
                    } else {
                        addRecord(9, lastEventTime, scene, false);
                        addRecord(8, eventTime, stackInfo, true);
                    }
                }
            } else {
                recordEvent(9, eventTime, stackInfo);
            }
        }
        // Updated after the checks, so gaps above are measured from the previous event.
        lastEventTime = eventTime;
    }

    private void recordEvent(int type, long eventTime, String scene) {
        addRecord(type, eventTime, scene, true);
    }

    /**
     * Each record covers dispatchStart to eventTime, then the window restarts at eventTime with
     * messageCount 0. cpuTime stores the previous event time, so toJson's endTime - cpuTime is the
     * length of the last step.
     */
    private void addRecord(int type, long eventTime, String scene, boolean inBefore) {
        inDispatch = true;
        // Reuses the object evicted by the previous add once the ring is full.
        BlockRecord record = recordQueue.obtainRecord(type);
        record.durationMs = eventTime - dispatchStart;
        // Only then is thread CPU measured and cpuStartTime advanced; otherwise -1 is stored and
        // that CPU time rolls into the next record.
        if (inBefore) {
            long cpuTimeNow = SystemClock.currentThreadTimeMillis();
            record.cpuDurationMs = cpuTimeNow - cpuStartTime;
            cpuStartTime = cpuTimeNow;
        } else {
            record.cpuDurationMs = -1;
        }
        record.index = messageCount;
        record.scene = scene;
        record.stackInfo = this.scene;
        record.startTime = dispatchStart;
        record.endTime = eventTime;
        record.cpuTime = lastEventTime;
        recordQueue.addRecord(record);
        messageCount = 0;
        dispatchStart = eventTime;
    }


    /**
     * Numbers non-null records from 1, oldest first. Any throwable, such as recordQueue still
     * being null before start, returns what was built so far.
     */
    public JSONArray toJsonArray() {
        JSONArray array = new JSONArray();
        try {
            List<BlockMonitor.BlockRecord> records = recordQueue.getRecords();
            if (records == null) {
                return array;
            }
            int i = 0;
            for (BlockMonitor.BlockRecord record : records) {
                if (record == null) {
                    continue;
                }
                i++;
                array.put(record.toJson().put(StringTable.StringDecoder.decode("", ""), i));
            }
        } catch (Throwable ignore) {
        }
        return array;
    }

    public BlockListener callback = new BlockListener() {
    };

    // Runs every 300 ms; captures the main thread stack while one message keeps running.
    private Runnable samplerTask = new Runnable() {

        // Sequence seen on the previous tick.
        private int lastSequence = -1;

        // Consecutive ticks that saw the same sequence; 0 when it changed.
        private int stackDepth = 0;

        // stackDepth at the last captured stack, so captures are spaced by sampleThreshold ticks.
        private int lastStack = 0;

        // Uptime when the previous tick finished; 0 before the first tick.
        private long lastTime = 0;

        // Start time of the current run of unchanged ticks.
        private long lastBefore;

        @Override
        public void run() {
            long before = SystemClock.uptimeMillis();
            SampleRecord sampleRecord = samplePool.obtainSample();
            if (lastSequence == sequence) {
                stackDepth++;
            } else {
                stackDepth = 0;
                lastStack = 0;
                lastBefore = before;
            }
            lastSequence = sequence;
            if (stackDepth > 0) {
                // Needs sampleThreshold new ticks since the last capture, a prior tick, and the
                // run lasting over 700 ms. With 300 ms ticks on one message: ticks at +300 and
                // +600 skip, +900 captures (depth 3), +1200 skips, +1500 captures.
                if (stackDepth - lastStack >= sampleThreshold && lastTime != 0 && before - lastBefore > 700) {
                    if (sampling) {
                        // Read from the scheduler thread, so the stack may be from a moment after
                        // the sampling check.
                        sampleRecord.stackTrace = Looper.getMainLooper().getThread().getStackTrace();
                        lastStack = stackDepth;
                    }
                }
            }
            // Records the sampling flag, not whether a stack was actually taken.
            sampleRecord.hasStack = sampling;
            // Lateness against the 300 ms period: previous tick ended at 1000, this one starts at
            // 1350, so 50; the first tick, with lastTime 0, gets a large value.
            sampleRecord.waitTime = before - lastTime - 300;
            sampleRecord.startTime = before;
            lastTime = SystemClock.uptimeMillis();
            // Wall time this tick itself took, measured with uptime rather than thread CPU time.
            sampleRecord.cpuTime = lastTime - before;
            sampleRecord.sequenceNo = sequence;
            // Each tick reposts the next one and adds exactly one sample to the pool.
            scheduler.postDelayed(samplerTask, 300);
            samplePool.addSample(sampleRecord);
        }
    };

    public static class TimeSlices {
        public long startNanos;
        public long stageOneNanos;
        public long stageTwoNanos;
        public long stageThreeNanos;
        public long endNanos;
    }

    public static class BlockRecord {
        public long durationMs;
        public long cpuDurationMs;
        public int type;
        public int index;
        public String scene;
        public String stackInfo;
        public long cpuTime;
        public long startTime;
        public long endTime;
        public String extra;
        public TimeSlices timeSlices;


        /**
         * The scene is passed through normalizeStack. A JSONException is printed and the object
         * built so far is returned.
         */
        public JSONObject toJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringTable.StringDecoder.decode("", ""), normalizeStack(scene));
                jsonObject.put(StringTable.StringDecoder.decode("", ""), this.cpuDurationMs);

                jsonObject.put(StringTable.StringDecoder.decode("", ""), this.durationMs);
                jsonObject.put(StringTable.StringDecoder.decode("", ""), this.type);
                jsonObject.put(StringTable.StringDecoder.decode("", ""), this.index);
                jsonObject.put(StringTable.StringDecoder.decode("", ""), this.index);
                jsonObject.put(StringTable.StringDecoder.decode("", ""), this.endTime - this.cpuTime);
                jsonObject.put(StringTable.StringDecoder.decode("", ""), this.startTime);
                jsonObject.put(StringTable.StringDecoder.decode("", ""), this.endTime);
                putCpuDetails(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject;
        }

        /**
         * Writes whether timeSlices exist and, if so, six millisecond spans chained from cpuTime
         * through the stages to endTime. Each stamp is converted with integer division before
         * subtracting, e.g. 2,500,000 ns becomes 2 ms.
         */
        private void putCpuDetails(JSONObject object) throws JSONException {
            object.put(StringTable.StringDecoder.decode("", ""), this.extra);
            object.put(StringTable.StringDecoder.decode("", ""), this.extra);

            object.put(StringTable.StringDecoder.decode("", ""), this.timeSlices != null);
            if (timeSlices != null) {
                object.put(StringTable.StringDecoder.decode("", ""), cpuTime - timeSlices.startNanos / 1000_000);
                object.put(StringTable.StringDecoder.decode("", ""), timeSlices.stageOneNanos / 1000_000 - cpuTime);
                object.put(StringTable.StringDecoder.decode("", ""), timeSlices.stageTwoNanos / 1000_000 - timeSlices.stageOneNanos / 1000_000);
                object.put(StringTable.StringDecoder.decode("", ""), timeSlices.stageThreeNanos / 1000_000 - timeSlices.stageTwoNanos / 1000_000);
                object.put(StringTable.StringDecoder.decode("", ""), timeSlices.endNanos / 1000_000 - timeSlices.stageThreeNanos / 1000_000);
                object.put(StringTable.StringDecoder.decode("", ""), endTime - timeSlices.endNanos / 1000_000);
            }
        }

        /**
         * Times and cpuDurationMs are left as they are because addRecord overwrites all of them on
         * reuse.
         */
        public void clear() {
            this.type = -1;
            this.index = -1;
            this.durationMs = -1;
            this.scene = null;
            this.extra = null;
            this.timeSlices = null;
            this.stackInfo = null;
        }
    }

    // Fixed-size ring buffer of records; overwritten records are reused.
    public static class BlockRecordQueue {
        /**
         * writeIndex is the next slot to overwrite once full; recycled is the last evicted record,
         * held for the next obtainRecord.
         */
        public int capacity;
        public List<BlockRecord> records = new ArrayList<>();
        public int writeIndex;
        public BlockRecord recycled;

        public BlockRecordQueue(int maxSize) {
            capacity = maxSize;
        }

        /**
         * Only one evicted record is held, so at steady state each add frees exactly the object
         * the next obtain needs.
         */
        public BlockRecord obtainRecord(int type) {
            BlockRecord record;
            if (this.recycled != null) {
                record = recycled;
                recycled.type = type;
                recycled = null;
            } else {
                record = new BlockRecord();
                record.type = type;
            }
            return record;

        }

        /**
         * When full, reading starts at writeIndex, the oldest slot, and wraps to the front; before
         * that, insertion order is returned. The result is a new list.
         */
        public List<BlockRecord> getRecords() {
            List<BlockRecord> list = new ArrayList<>();
            if (records.size() == capacity) {
                for (int i = writeIndex; i < records.size(); i++) {
                    list.add(records.get(i));
                }
                for (int i = 0; i < writeIndex - 1; i++) {
                    list.add(records.get(i));
                }
            } else {
                for (int i = 0; i < records.size(); i++) {
                    list.add(records.get(i));
                }
            }
            return list;
        }

        /**
         * With capacity 3, three adds fill slots 0–2 (writeIndex 3); a fourth replaces slot 0,
         * leaves writeIndex at 1, and clears and parks the evicted record.
         */
        public void addRecord(BlockRecord record) {
            int size = records.size();
            if (size < capacity) {
                records.add(record);
                writeIndex = records.size();
            } else {
                writeIndex = writeIndex % capacity;
                recycled = records.set(writeIndex, record);
                recycled.clear();
                writeIndex++;
            }
        }
    }


    /**
     * These static accessors bypass the listener, so callers that set stackInfo or sampling, or
     * call onDispatch, directly must keep the order that dispatchStart and dispatchEnd use.
     */
    public static SamplePool getSamplePool(BlockMonitor blockMonitor) {
        return blockMonitor.samplePool;
    }


    public static String setStackInfo(BlockMonitor blockMonitorj, String str) {
        blockMonitorj.stackInfo = str;
        return str;
    }


    /**
     * Null or empty input returns a table constant. The suffix is the second field only when the
     * first split yields exactly two fields, otherwise it is empty. If that split throws, procName
     * is still the whole input.
     */
    public static String normalizeStack(String str) {
        if (TextUtils.isEmpty(str)) {
            return StringTable.StringDecoder.decode("", "");
        }
        String procName = str;
        try {
            String[] split = procName.split(StringTable.StringDecoder.decode("", ""));
            procName = split.length == 2 ? split[1] : "";
            String ss = str;
            // Returned when a later step fails.
            String fallback = str;
            try {
                if (str.contains(StringTable.StringDecoder.decode("", "")) && str.contains(StringTable.StringDecoder.decode("", ""))) {
                    fallback = str.split(StringTable.StringDecoder.decode("", ""))[0];
                    ss = fallback + str.split(StringTable.StringDecoder.decode("", ""))[1];
                }
                if (ss.contains(StringTable.StringDecoder.decode("", ""))) {
                    String[] split2 = ss.split(StringTable.StringDecoder.decode("", ""));
                    if (split2.length > 1) {
                        ss = split2[0];
                    }
                }
                if (ss.contains(StringTable.StringDecoder.decode("", "")) && ss.contains(StringTable.StringDecoder.decode("", ""))
                        && !ss.endsWith(StringTable.StringDecoder.decode("", ""))) {
                    String[] split3 = ss.split(StringTable.StringDecoder.decode("", ""));
                    if (split3.length > 1) {
                        ss = split3[1];
                    }
                    ss = ss.replace(StringTable.StringDecoder.decode("", ""), "");
                }
                // A leading space removes every space, not only the leading one.
                if (ss.startsWith(" ")) {
                    ss = ss.replace(" ", "");
                }
                return ss + procName;
            } catch (Throwable th) {
                return fallback;
            }
        } catch (Throwable th2) {
            return procName;
        }
    }


    public static boolean setSampling(BlockMonitor blockMonitor, boolean z) {
        blockMonitor.sampling = z;
        return z;
    }


    public static int getSequence(BlockMonitor blockMonitor) {
        return blockMonitor.sequence;
    }


    public static String setScene(BlockMonitor blockMonitor, String str) {
        blockMonitor.scene = str;
        return str;
    }


    public static boolean isSampling(BlockMonitor blockMonitor) {
        return blockMonitor.sampling;
    }


    public static int getSampleThreshold() {
        return sampleThreshold;
    }


    public static Runnable getSamplerTask(BlockMonitor blockMonitor) {
        return blockMonitor.samplerTask;
    }


    public static Scheduler getScheduler(BlockMonitor blockMonitor) {
        return blockMonitor.scheduler;
    }


    /**
     * Post-increment: returns the count before adding one.
     */
    public static int incrementMessageCount(BlockMonitor blockMonitor) {
        int i = blockMonitor.messageCount;
        blockMonitor.messageCount = i + 1;
        return i;
    }


    public static String getStackInfo(BlockMonitor blockMonitor) {
        return blockMonitor.stackInfo;
    }


    public static void invokeOnDispatch(BlockMonitor blockMonitor, boolean z, long j) {
        blockMonitor.onDispatch(z, j);
    }

    /**
     * Fixed-size ring of samples filled the same way as BlockRecordQueue. The evicted sample is
     * reset and handed out by the next obtainSample, which samplerTask calls on its following
     * tick, so at steady state no new samples are allocated.
     */
    public static class SamplePool {
        public final int printerSamples;

        private int writeIndex = 0;

        public final List<SampleRecord> samples;

        public SamplePool(int num) {
            printerSamples = num;
            samples = new ArrayList<>(num);
        }

        public SampleRecord recentSample;

        public SampleRecord obtainSample() {
            SampleRecord sampleRecord;
            if (recentSample != null) {
                sampleRecord = recentSample;
                recentSample = null;
            } else {
                sampleRecord = new SampleRecord();
            }
            return sampleRecord;
        }

        public void addSample(SampleRecord sampleRecord) {
            if (samples.size() < printerSamples) {
                samples.add(sampleRecord);
                writeIndex = samples.size();
            } else {
                writeIndex = writeIndex % printerSamples;
                SampleRecord samplePrinter = samples.set(writeIndex, sampleRecord);
                samplePrinter.reset();
                recentSample = samplePrinter;
                writeIndex++;
            }
        }
    }

    public interface BlockListener {
    }

    public static class SampleRecord {

        public long startTime;

        public long cpuTime;

        public long waitTime;

        public int sequenceNo;

        public StackTraceElement[] stackTrace;

        public boolean hasStack;

        /**
         * Private, so only BlockMonitor code, which as the enclosing class may call it, creates
         * samples.
         */
        private SampleRecord() {
        }

        /**
         * hasStack is not reset; samplerTask sets it on every tick.
         */
        public void reset() {
            startTime = -1;
            cpuTime = -1;
            waitTime = -1;
            sequenceNo = -1;
            stackTrace = null;
        }

    }
}
