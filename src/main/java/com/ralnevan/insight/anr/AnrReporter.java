/*
 * Builds ANR reports for the current process from the ANR info text, a native thread dump and live
 * snapshots of threads, the message queue and memory. report() is the entry point; checkTask calls
 * it, and trigger() runs checkTask on the calling thread. markAnrStart() flags a pending sample.
 * collectAnr() then snapshots state, has NativeImpl dump a trace to a file, reads it back and lets
 * splitStacks() pick out the main-thread stack and the busiest threads. Those results wait in the
 * cached fields until report() moves them into a CrashEntity with a header of derived labels. The
 * entity is then either saved as a pending file (long-queue case) or split, written as an ANR log
 * and handed to crash callbacks. loadState() and markAnrStart() share a per-process counter file
 * that turns native ANR dumps off after repeated ANRs.
 */
package com.ralnevan.insight.anr;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ExtendedCrashCallback;
import com.ralnevan.insight.ICrashCallback;
import com.ralnevan.insight.InsightCore;
import com.ralnevan.insight.Logger2;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.CrashEntityBuilder;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.entity.ReportSender;
import com.ralnevan.insight.event.EventRecorder;
import com.ralnevan.insight.nativecrash.NativeCrashState;
import com.ralnevan.insight.nativecrash.NativeDumpParser;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.runtime.CallbackRegistry;
import com.ralnevan.insight.runtime.ProcessInfo;
import com.ralnevan.insight.runtime.RuntimeState;
import com.ralnevan.insight.runtime.SessionFiles;
import com.ralnevan.insight.runtime.SessionIdUtils;
import com.ralnevan.insight.runtime.assembly.CrashDispatcher;
import com.ralnevan.insight.runtime.assembly.RuntimeMonitor;
import com.ralnevan.insight.io.StartupMarker;
import com.ralnevan.insight.crash2.CrashFileWriter;
import com.ralnevan.insight.crash2.NetworkTypes;
import com.ralnevan.insight.util2.AppProcessUtils;
import com.ralnevan.insight.util.CollectionUtils;
import com.ralnevan.insight.util2.CrashFileUtils;
import com.ralnevan.insight.util2.DeviceUtils;
import com.ralnevan.insight.util2.FileUtils;
import com.ralnevan.insight.util2.JsonUtils2;
import com.ralnevan.insight.util2.NativeDumpFiles;
import com.ralnevan.insight.util2.SharedDateFormat;
import com.ralnevan.insight.util2.StackTraceUtils;
import com.applovin.exoplayer2.e.g.s_2;

import strings.StringDecoder;
import textutil.StringConcat;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds its cached sample in plain fields that report() and collectAnr() read and clear. Only the
 * lock object and a few volatile flags coordinate threads, so calls are expected to come through
 * report() in sequence.
 */
public class AnrReporter {

    /**
     * Passed to AnrSampler.getMainThreadStack when report() has no cached main-thread stack and
     * must sample one live; public and volatile so other code can switch it at any time.
     */
    public static volatile boolean enabled = true;

    private final Context appContext;

    /**
     * Makes start() and stop() idempotent: a second start() keeps the existing watchdog and a
     * second stop() does nothing.
     */
    private volatile boolean running;

    /**
     * Created by start() with a back-reference to this reporter, paused by pause(), stopped and
     * dropped by stop(); null before start() and after stop().
     */
    private AnrWatchdog watchdog;

    /**
     * Set by markAnrStart() and cleared once a sample has been collected; report() writes its
     * negation into the header, so the header shows whether the mark was consumed.
     */
    private volatile boolean pending;

    /**
     * Wall-clock time in ms of the last trace dump, starting at InsightCore.getInitTime() in
     * start(); report() compares the current time against it with 20000 ms and 2000 ms windows to
     * decide whether cached data is stale.
     */
    private long lastTimestamp = -1L;

    /**
     * Main-thread stack object built by buildSummary() from the dump, or sampled by AnrSampler as
     * a fallback; null means nothing is cached and report() must collect.
     */
    private JSONObject cachedReport;

    /**
     * This field and the next three are the snapshot taken in collectAnr(): block-monitor threads,
     * up to 100 queued messages, the block record and memory info. report() copies them into the
     * entity.
     */
    private JSONArray cachedThreads;

    private JSONArray cachedLogcat;

    private JSONObject cachedProcessInfo;

    private JSONObject cachedExtra;

    /**
     * Object holding the count and the list of non-main stack entries from splitStacks(); stays
     * null when the dump has no such entries, in which case report() uses a StackTraceUtils
     * snapshot instead.
     */
    private JSONObject summary;

    /**
     * Whether the app counted as background when the sample was taken; see isBackground() for the
     * 2000 ms grace period.
     */
    private boolean background;

    /**
     * File saved for a long-queue report; deleted when a full report follows or when report()
     * drops stale cached data.
     */
    private File pendingFile = null;

    /**
     * Negation of Npth.hasCrash() at sample time; exposed by isReportable() and passed to
     * CrashFileWriter when the ANR log is written.
     */
    private boolean noCrash = true;

    /**
     * Name of the non-ignored thread with the largest first parsed stat column in the last dump;
     * the first thread with a strictly positive value wins, and ties keep the earlier thread.
     */
    private String topFrame = StringDecoder.decode("", "");

    /**
     * Name of the thread with the largest second parsed stat column, chosen the same way as
     * topFrame.
     */
    private String peakStackMem = StringDecoder.decode("", "");

    /**
     * Name of the thread with the largest sum of both parsed columns; e.g. threads with (5, 9) and
     * (10, 2) give sums 14 and 12, so the first one is kept here while the second wins topFrame.
     */
    private String peakStackIo = StringDecoder.decode("", "");

    /**
     * Not a computed peak: isIgnored() copies element 0 of the runtime ignore list into it, and
     * report() writes it into the header unchanged.
     */
    private String peakStackCpu = StringDecoder.decode("", "");

    /**
     * Number of stacks that JsonUtils2.sliceJsonArray shortened while the dump was split; added to
     * the header only when above zero.
     */
    private int trimmedCount = 0;

    /**
     * Wall-clock time of the last full sample; report() uses it for the crash directory name, the
     * delay bucket and the log time.
     */
    private long anrTime = -1L;

    /**
     * First holds every line of the dump read by collectAnr(); splitStacks() replaces it with only
     * the lines outside thread blocks once it finds at least one non-main entry.
     */
    private JSONArray logLines;

    /**
     * Guards the uploadNeeded decision in report() and the initialized check in trigger().
     */
    private final Object lock = new Object();

    /**
     * Uptime in ms of the most recent markAnrStart(); reset to -1 by collectAnr() once consumed.
     */
    private long pendingStart = -1L;

    /**
     * pendingStart value seen by the last collectAnr(); kept away from -1 so it cannot equal the
     * -1 that pendingStart holds after reset.
     */
    private long lastHandled = 0L;

    /**
     * Runs one report() pass; any throwable is logged here, so whoever runs the task never sees
     * it.
     */
    private final Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            try {
                report(200, 25);
            } catch (Throwable e) {
                Logger2.getInstance().report(StringDecoder.decode("", ""), e);
            }
        }
    };
    /**
     * trigger() returns at once when this is true, checking it both before and inside the lock.
     */
    private static volatile boolean initialized;
    /**
     * ANR count read from the counter file by loadState(); markAnrStart() writes this value plus
     * one.
     */
    private int anrCount = 0;
    /**
     * Compiled lazily by isIgnored() and then reused for the life of the object.
     */
    private List<Pattern> ignorePatterns = null;
    /**
     * Column splitter compiled lazily by the first parseStats() call that reaches a marked line.
     */
    public Pattern splitter = null;
    /**
     * Path of the per-process counter file, computed once by cacheFile(); it is read and written
     * as a text file.
     */
    private File cacheDir = null;

    /**
     * Maps a ratio to one of six labels with upper bounds 0, 0.1, 0.3, 0.6 and 0.9, then anything
     * larger; e.g. 0.25 lands in the third label and 0.95 in the last. Zero and negative values,
     * such as -1 parse-failure markers, share the first label.
     */
    private static String bucketOf(float ratio) {
        String first;
        String second;
        if (ratio <= 0.0F) {
            first = "";
            second = "";
        } else if (ratio <= 0.1F) {
            first = "";
            second = "";
        } else if (ratio <= 0.3F) {
            first = "";
            second = "";
        } else if (ratio <= 0.6F) {
            first = "";
            second = "";
        } else if (ratio <= 0.9F) {
            first = "";
            second = "";
        } else {
            first = "";
            second = "";
        }
        return StringDecoder.decode(first, second);
    }

    /**
     * Finds the first line that contains the stat marker after position 0, splits the text from
     * the marker onward and decodes columns 1 and 2 as integers, returning {first, second, first +
     * second}. Lines without the marker, or with it at position 0, are skipped. The search stops
     * at the first qualifying line, giving null if it has too few columns. Any decoding failure is
     * rethrown as IllegalArgumentException carrying the line. Integer.decode also accepts hex and
     * treats a leading zero as octal, so "010" reads as 8.
     */
    private int[] parseStats(JSONArray threads) {
        for (int i = 0; i < threads.length(); i++) {
            String line = threads.optString(i);
            int searchStart = line != null && !line.isEmpty() ? line.indexOf(StringDecoder.decode("", "")) : -1;
            if (searchStart <= 0) {
                continue;
            }
            if (splitter == null) {
                splitter = Pattern.compile(StringDecoder.decode("", ""));
            }
            String statsStr = line.substring(searchStart);
            String[] columns = splitter.split(statsStr);
            // columns[0] is the marker part itself, so the values start at index 1.
            if (columns != null && columns.length >= 2) {
                try {
                    int utime = Integer.decode(columns[1]);
                    int stime = Integer.decode(columns[2]);
                    return new int[]{utime, stime, utime + stime};
                } catch (Throwable e) {
                    throw new IllegalArgumentException(StringConcat.concat("", "", new StringBuilder(), line));
                }
            }
            break;
        }
        return null;
    }

    // Threads matching these patterns are left out of the peak CPU search.
    private boolean isIgnored(String name) {
        // The list is built only on the first call; every later call only runs the match loop.
        if (ignorePatterns == null) {
            JSONArray runtimeArgs = RuntimeState.getIgnoreThreadList();
            if (runtimeArgs != null) {
                ignorePatterns = new LinkedList<Pattern>();
                // Element 0 of the runtime list is not a pattern but a value kept for the report
                // header; patterns start at index 1, and entries that fail to compile are dropped
                // without notice.
                peakStackCpu = runtimeArgs.optString(0);

                for (int i = 1; i < runtimeArgs.length(); ++i) {
                    try {
                        ignorePatterns.add(Pattern.compile(runtimeArgs.optString(i)));
                    } catch (Throwable ignored) {
                    }
                }
            }

            // The built-in patterns apply only when RuntimeState returned no list; a runtime list
            // holding just element 0 leaves the list empty, so no thread is ignored.
            if (ignorePatterns == null) {
                ignorePatterns = new LinkedList<Pattern>();
                ignorePatterns.add(Pattern.compile(StringDecoder.decode("", "")));
                ignorePatterns.add(Pattern.compile(StringDecoder.decode("", "")));
                ignorePatterns.add(Pattern.compile(StringDecoder.decode("", "")));
                ignorePatterns.add(Pattern.compile(StringDecoder.decode("", "")));

            }

        }

        // matches() needs the whole name to fit the pattern, not just a part of it.
        for (Pattern p : ignorePatterns) {
            if (p.matcher(name).matches()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Splits the dumped trace into thread blocks, with a blank line ending the current block.
     * Lines up to and including the first line with one of three header prefixes are kept as other
     * lines. After that, a line containing the thread marker opens a block named from its quoted
     * text. Each finished block either becomes cachedReport (the first main-thread block) or a
     * stack entry, and its parsed stats update the three peak thread names unless the thread is
     * ignored.
     */
    private void splitStacks(JSONArray stacksRaw) {
        if (stacksRaw == null) {
            return;
        }
        // Resets all outputs first, so a dump without a main-thread block leaves cachedReport null
        // and collectAnr() falls back to AnrSampler.
        cachedReport = null;
        summary = null;
        trimmedCount = 0;
        JSONArray stackEntries = new JSONArray();
        JSONArray otherLines = new JSONArray();
        JSONArray stackLines = new JSONArray();
        String name = null;
        topFrame = StringDecoder.decode("", "");
        peakStackMem = StringDecoder.decode("", "");
        peakStackIo = StringDecoder.decode("", "");
        // Running maxima of the first column, the second column and their sum; starting at zero
        // means a thread must have a strictly positive value to be named.
        int[] peakStats = new int[]{0, 0, 0};
        int state = 0;
        int utime;
        int stime;

        for (int i = 0; i < stacksRaw.length(); ++i) {
            String cur = stacksRaw.optString(i);
            if (TextUtils.isEmpty(cur)) {
                if (stackLines.length() > 0 && !TextUtils.isEmpty(name)) {
                    // Only the first main-thread block becomes cachedReport; any later block with
                    // the same name is stored as an ordinary entry.
                    if (cachedReport == null && StringDecoder.decode("", "").equals(name)) {
                        cachedReport = buildSummary(stackLines);
                    } else {
                        JSONObject entry = buildStackEntry(name, stackLines);
                        stackEntries.put(entry);
                    }

                    try {
                        if (!StringDecoder.decode("", "").equals(name)) {
                            // Cuts the name at the first '(' so suffixes from the header line are
                            // dropped, e.g. "worker (x)" becomes "worker". A name without '('
                            // makes substring throw, which is swallowed, and the full name is
                            // kept.
                            name = name.substring(0, name.indexOf('(')).trim();
                        }
                    } catch (Throwable ignored) {
                    }
                    if (!isIgnored(name)) {
                        int[] stats = null;
                        try {
                            stats = parseStats(stackLines);
                        } catch (IllegalArgumentException e) {
                            Logger2.getInstance().report(StringDecoder.decode("", ""), e);
                        } catch (Throwable ignored) {
                        }
                        if (stats != null) {
                            utime = stats[0];
                            stime = stats[1];
                            if (utime > peakStats[0]) {
                                peakStats[0] = utime;
                                topFrame = name;
                            }
                            if (stime > peakStats[1]) {
                                peakStats[1] = stime;
                                peakStackMem = name;
                            }
                            if (utime + stime > peakStats[2]) {
                                peakStats[2] = utime + stime;
                                peakStackIo = name;
                            }
                        }
                    }
                }

                // Starts a fresh array for the next block instead of adding to the one just passed
                // to buildStackEntry() or buildSummary().
                if (stackLines.length() > 0) {
                    stackLines = new JSONArray();
                }
                name = null;
            } else {
                switch (state) {
                    case 0:
                        // The line that switches to state 1 is itself still stored among the other
                        // lines.
                        if (cur.startsWith(StringDecoder.decode("", ""))
                                || cur.startsWith(StringDecoder.decode("", ""))
                                || cur.startsWith(StringDecoder.decode("", ""))) {
                            state = 1;
                        }
                        otherLines.put(cur);
                        break;
                    case 1:
                        // A new thread header also finishes any block that was not closed by a
                        // blank line, using the same steps as the blank-line case.
                        if (cur.contains(StringDecoder.decode("", ""))) {
                            if (stackLines.length() > 0 && !TextUtils.isEmpty(name)) {
                                if (cachedReport == null && StringDecoder.decode("", "").equals(name)) {
                                    cachedReport = buildSummary(stackLines);
                                } else {
                                    JSONObject entry = buildStackEntry(name, stackLines);
                                    stackEntries.put(entry);
                                }
                                try {
                                    if (!StringDecoder.decode("", "").equals(name)) {
                                        name = name.substring(0, name.indexOf('(')).trim();
                                    }
                                } catch (Throwable ignored) {
                                }
                                if (!isIgnored(name)) {
                                    int[] stats = null;
                                    try {
                                        stats = parseStats(stackLines);
                                    } catch (IllegalArgumentException e) {
                                        Logger2.getInstance().report(StringDecoder.decode("", ""), e);
                                    } catch (Throwable ignored) {
                                    }
                                    if (stats != null) {
                                        utime = stats[0];
                                        stime = stats[1];
                                        if (utime > peakStats[0]) {
                                            peakStats[0] = utime;
                                            topFrame = name;
                                        }
                                        if (stime > peakStats[1]) {
                                            peakStats[1] = stime;
                                            peakStackMem = name;
                                        }
                                        if (utime + stime > peakStats[2]) {
                                            peakStats[2] = utime + stime;
                                            peakStackIo = name;
                                        }
                                    }
                                }
                            }

                            // The name is read between the character at index 0 and the next
                            // double quote; without a closing quote, substring throws out of
                            // splitStacks(), and collectAnr() logs the error.
                            name = cur.substring(1, cur.indexOf('\"', 1));
                            // For threads other than the main one, the decoded separator and the
                            // rest of the header line after the quote found from index 2 are
                            // joined onto the name.
                            if (!StringDecoder.decode("", "").equals(name)) {
                                name = s_2.b("", "",
                                        android.support.v4.media.session.c_2.c(name)
                                                .append(StringDecoder.decode("", ""))
                                                .append(cur.substring(cur.indexOf('\"', 2) + 1)));
                            }
                            if (stackLines.length() > 0) {
                                stackLines = new JSONArray();
                            }
                            stackLines.put(cur);
                        } else if (!TextUtils.isEmpty(name)) {
                            stackLines.put(cur);
                        } else {
                            otherLines.put(cur);
                        }
                }
            }
        }

        // summary and logLines are replaced only when at least one non-main entry was found. A
        // block still open at the end of the input is not recorded, because only a blank line or
        // the next header finishes one.
        if (stackEntries.length() > 0) {
            logLines = otherLines;
            try {
                summary = new JSONObject();
                summary.put(StringDecoder.decode("", ""), stackEntries.length());
                summary.put(StringDecoder.decode("", ""), stackEntries);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wraps one thread's name and lines into an entry; if slicing changed the line count,
     * trimmedCount goes up. Returns null on JSONException.
     */
    private JSONObject buildStackEntry(String threadName, JSONArray stackLines) {
        JSONObject entry = new JSONObject();
        JSONArray trimmed = JsonUtils2.sliceJsonArray(256, 128, stackLines);
        if (trimmed.length() != stackLines.length()) {
            trimmedCount += 1;
        }

        try {
            entry.put(StringDecoder.decode("", ""), threadName);
            entry.put(StringDecoder.decode("", ""), trimmed);
            return entry;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Joins the sliced main-thread lines into one text, ending each line with '\n' (["a", "b"]
     * gives "a\nb\n"), next to a constant 1. Counts trimming the same way as buildStackEntry() and
     * returns null on JSONException.
     */
    private JSONObject buildSummary(JSONArray lines) {
        JSONObject entry = new JSONObject();
        JSONArray trimmed = JsonUtils2.sliceJsonArray(256, 128, lines);
        if (trimmed.length() != lines.length()) {
            trimmedCount += 1;
        }

        try {
            entry.put(StringDecoder.decode("", ""), 1);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < trimmed.length(); ++i) {
                sb.append(trimmed.getString(i));
                sb.append('\n');
            }
            entry.put(StringDecoder.decode("", ""), sb.toString());
            return entry;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Sums the map's values into five groups by key suffix and writes three labels under keys
     * built from the prefix. The labels are the total as a percent bucket, then the second and
     * third groups as shares of that total. An empty map writes a single default pair instead.
     * Example: group values 20 and 10 with the rest 0 give a total of 30 → bucketOf(0.3), the
     * third label, and a share of 10/30 ≈ 0.33 → the fourth label.
     */
    private static void putStats(HashMap<String, Float> pidStats, JSONObject json, String thread)
            throws JSONException {
        String prefix = StringConcat.concat("", "", new StringBuilder(), thread);
        String key;
        String value;
        if (pidStats.isEmpty()) {
            key = s_2.b("", "", android.support.v4.media.session.c_2.c(prefix));
            value = StringDecoder.decode("", "");
        } else {
            float appUsage = 0.0F;
            float sysUsage = 0.0F;
            float stIoWait = 0.0F;
            float usrIoWait = 0.0F;
            float totalCpu = 0.0F;

            for (Map.Entry<String, Float> entry : pidStats.entrySet()) {
                String entryKey = entry.getKey();
                if (entryKey.endsWith(StringDecoder.decode("", ""))) {
                    appUsage += entry.getValue().floatValue();
                } else if (entryKey.endsWith(StringDecoder.decode("", ""))) {
                    sysUsage += entry.getValue().floatValue();
                } else if (entryKey.endsWith(StringDecoder.decode("", ""))) {
                    stIoWait += entry.getValue().floatValue();
                } else if (entryKey.endsWith(StringDecoder.decode("", ""))) {
                    usrIoWait += entry.getValue().floatValue();
                } else if (entryKey.endsWith(StringDecoder.decode("", ""))) {
                    totalCpu += entry.getValue().floatValue();
                }
            }
            // The sum is in percent units, which is why the first label goes through
            // bucketOfPercent() rather than bucketOf().
            float totalRatio = appUsage + sysUsage + stIoWait + usrIoWait + totalCpu;
            json.put(s_2.b("", "", android.support.v4.media.session.c_2.c(prefix)), bucketOfPercent(totalRatio));
            json.put(s_2.b("", "", new StringBuilder().append(prefix)), describeRatio(sysUsage, totalRatio));
            key = s_2.b("", "", new StringBuilder().append(prefix));
            value = describeRatio(stIoWait, totalRatio);
        }
        // The last pair is put in both branches: the default for an empty map, or the third
        // group's share otherwise.
        json.put(key, value);
    }

    /**
     * Converts a percent to a ratio before bucketing, e.g. 45 → 0.45 → the fourth label.
     */
    private static String bucketOfPercent(float percent) {
        return bucketOf(percent / 100.0F);
    }

    /**
     * Buckets value as a share of total when total is positive. A total of zero or below, possible
     * when -1 failure markers were summed, picks one of two labels depending only on whether value
     * is positive.
     */
    private static String describeRatio(float value, float total) {
        if (total > 0.0F) {
            return bucketOf(value / total);
        }
        String first;
        String second;
        if (value > 0.0F) {
            first = "";
            second = "";
        } else {
            first = "";
            second = "";
        }
        return StringDecoder.decode(first, second);
    }

    /**
     * Only stores the context; nothing is sampled until start() and report() are called.
     */
    public AnrReporter(Context context) {
        appContext = context;
    }

    /**
     * Static accessor used by the log-writing callback in report() to pass the crash-free state
     * captured at sample time.
     */
    public static boolean isReportable(AnrReporter reporter) {
        return reporter.noCrash;
    }

    /**
     * Counts as background only when the app is not in the foreground and has been in the
     * background for more than 2000 ms; e.g. 1500 ms after leaving the foreground the result is
     * still false.
     */
    private boolean isBackground() {
        boolean isBg = !AppProcessUtils.isAppForeground(appContext);
        if (isBg) {
            if (RuntimeMonitor.getInstance().getBackgroundDuration() <= 2000L) {
                isBg = false;
            }
        }
        return isBg;
    }

    /**
     * Buckets the time from InsightCore init to the ANR into eight labels with bounds of 30 s, 1,
     * 2, 5, 10 and 30 minutes and 1 hour; e.g. 90000 ms falls in the third label. A time before
     * init gives a negative difference and the first label.
     */
    private String delayLevel(long anrTime) {
        long dt = anrTime - InsightCore.getInitTime();
        String first;
        String second;
        if (dt < 30000L) {
            first = "";
            second = "";
        } else if (dt < 60000L) {
            first = "";
            second = "";
        } else if (dt < 120000L) {
            first = "";
            second = "";
        } else if (dt < 300000L) {
            first = "";
            second = "";
        } else if (dt < 600000L) {
            first = "";
            second = "";
        } else if (dt < 1800000L) {
            first = "";
            second = "";
        } else if (dt < 3600000L) {
            first = "";
            second = "";
        } else {
            first = "";
            second = "";
        }
        return StringDecoder.decode(first, second);
    }

    // Parses the ANR info text in stages: process line, reason lines, load line, then CPU usage lines.
    private void fillReport(String trace, JSONObject json) throws JSONException {
        int state = 0;
        SystemClock.uptimeMillis();
        String[] lines = trace.split("\n");
        String processName = StringDecoder.decode("", "");
        String threadName = StringDecoder.decode("", "");
        float[] cpuInfo = new float[]{-1.0F, -1.0F, -1.0F};
        // One map per CPU-usage line type. Each map except the app map is filled from the first
        // line that matches it, and parsing ends at the next header once any map has data.
        HashMap<String, Float> threadStats = new HashMap<>();
        HashMap<String, Float> subjectStats = new HashMap<>();
        HashMap<String, Float> appStats = new HashMap<>();
        HashMap<String, Float> sysStats = new HashMap<>();
        HashMap<String, Float> irqStats = new HashMap<>();
        boolean cpuHeaderMarked = false;

        // State 10, set when a non-reason line carries the stop marker, is also at least 4 and
        // ends the loop early with threadName already set.
        for (int i = 0; i < lines.length && state < 4; ++i) {
            String val = lines[i];
            if (!TextUtils.isEmpty(val)) {
                switch (state) {
                    // Lines are skipped until one starts with the process prefix; the process name
                    // is the rest of that line.
                    case 0: {
                        String trimmed = val.trim();
                        if (trimmed.startsWith(StringDecoder.decode("", ""))) {
                            processName = trimmed.replace(StringDecoder.decode("", ""), "").trim();
                            state = 1;
                        }
                        break;
                    }
                    // Lines starting with either reason prefix set threadName. Other lines in this
                    // state are ignored unless they contain the stop marker.
                    case 1: {
                        val = val.trim();
                        String lowercase = val.toLowerCase();
                        boolean isSubject;
                        if (lowercase.startsWith(StringDecoder.decode("", ""))) {
                            val.substring(val.indexOf(':'));
                            isSubject = false;
                        } else if (lowercase.startsWith(StringDecoder.decode("", ""))) {
                            val.substring(val.indexOf(':'));
                            isSubject = true;
                        } else {
                            if (lowercase.contains(StringDecoder.decode("", ""))) {
                                threadName = StringDecoder.decode("", "");
                                state = 10;
                            }
                            break;
                        }

                        // The first marker found decides threadName, checked in this order; when
                        // none matches, one of two fallback labels is chosen.
                        if (lowercase.contains(StringDecoder.decode("", ""))) {
                            threadName = StringDecoder.decode("", "");
                        } else if (lowercase.contains(StringDecoder.decode("", ""))) {
                            threadName = StringDecoder.decode("", "");
                        } else if (lowercase.contains(StringDecoder.decode("", ""))) {
                            threadName = StringDecoder.decode("", "");
                            // For the third category, a process name equal to the decoded constant
                            // is replaced by the text after the marker on this line.
                            if (StringDecoder.decode("", "").equalsIgnoreCase(processName)) {
                                int index = val.indexOf(StringDecoder.decode("", ""));
                                processName = val.substring(StringDecoder.decode("", "").length() + index).trim();
                            }
                        } else {
                            String first;
                            String second;
                            if (lowercase.contains(StringDecoder.decode("", ""))) {
                                first = "";
                                second = "";
                            } else {
                                first = "";
                                second = "";
                            }
                            threadName = StringDecoder.decode(first, second);
                        }

                        if (isSubject) {
                            state = 2;
                            break;
                        }
                    }
                    // A non-subject line is also checked as the load line.
                    case 2: {
                        String trimmed = val.trim();
                        // Any line with the load prefix moves on to the CPU lines; the three load
                        // values are parsed only when the split gives exactly three. A value
                        // Float.valueOf cannot parse throws out of fillReport(), and report() logs
                        // it.
                        if (trimmed.startsWith(StringDecoder.decode("", ""))) {
                            String[] loads = trimmed.replace(StringDecoder.decode("", ""), "").trim()
                                    .split(StringDecoder.decode("", ""));
                            state = 3;
                            if (loads.length == 3) {
                                for (int k = 0; k < loads.length; k++) {
                                    cpuInfo[k] = Float.valueOf(loads[k]);
                                }
                            }
                        }
                        break;
                    }
                    case 3: {
                        // Splits a CPU line into columns. A header line (first two columns equal
                        // to the decoded constants) is skipped while every map is empty, so
                        // parsing passes the first header; once any map has data, the next header
                        // sets state 4.
                        String[] keyValue = val.split(StringDecoder.decode("", ""));
                        if (keyValue.length >= 2) {
                            if (StringDecoder.decode("", "").equalsIgnoreCase(keyValue[0])
                                    && StringDecoder.decode("", "").equalsIgnoreCase(keyValue[1])) {
                                if (val.contains(StringDecoder.decode("", ""))) {
                                    cpuHeaderMarked = true;
                                }

                                if (threadStats.isEmpty()
                                        && subjectStats.isEmpty()
                                        && appStats.isEmpty()
                                        && irqStats.isEmpty()
                                        && sysStats.isEmpty()) {
                                    break;
                                }
                            } else if (threadStats.isEmpty()
                                    || subjectStats.isEmpty()
                                    || appStats.isEmpty()
                                    || irqStats.isEmpty()
                                    || sysStats.isEmpty()) {
                                HashMap<String, Float> useStats;
                                String miniThread;
                                // Picks the target map. The thread map takes a line whose second
                                // column matches, but only while empty. Any line naming the app
                                // package goes to the app map every time, keyed by process. The
                                // other maps take the first line holding their marker.
                                if (threadStats.isEmpty()
                                        && keyValue[1].equalsIgnoreCase(StringDecoder.decode("", ""))) {
                                    miniThread = "";
                                    useStats = threadStats;
                                } else if (val.contains(this.appContext.getPackageName())) {
                                    miniThread = "";
                                    for (int k = 0; k < keyValue.length; ++k) {
                                        if (keyValue[k].contains(this.appContext.getPackageName())) {
                                            // The key prefix is the column text after '/' minus
                                            // its last character, plus "_"; e.g. "1234/app.name:"
                                            // gives "app.name_". When several columns name the
                                            // package, the last one wins.
                                            miniThread = keyValue[k].substring(keyValue[k].indexOf('/') + 1,
                                                    keyValue[k].length() - 1) + "_";
                                        }
                                    }
                                    useStats = appStats;
                                } else if (subjectStats.isEmpty() && val.contains(StringDecoder.decode("", ""))) {
                                    miniThread = "";
                                    useStats = subjectStats;
                                } else if (irqStats.isEmpty() && val.contains(StringDecoder.decode("", ""))) {
                                    miniThread = "";
                                    useStats = irqStats;
                                } else if (sysStats.isEmpty() && val.contains(StringDecoder.decode("", ""))) {
                                    miniThread = "";
                                    useStats = sysStats;
                                } else {
                                    useStats = null;
                                    miniThread = "";
                                }

                                if (useStats != null) {
                                    int index = 0;
                                    // Finds the first column holding the value marker; if none has
                                    // it, index equals the column count and the parse below fails
                                    // and stores -1.
                                    while (!keyValue[index].contains(StringDecoder.decode("", ""))) {
                                        index++;
                                        if (index >= keyValue.length) {
                                            break;
                                        }
                                    }

                                    try {
                                        float value = Float.valueOf(keyValue[index]
                                                .replace(StringDecoder.decode("", ""), ""));
                                        String key = miniThread + StringDecoder.decode("", "");
                                        if (useStats != threadStats) {
                                            // Values in every map except the thread map are
                                            // divided by the core count; e.g. 80 on a 4-core
                                            // device is stored as 20.
                                            value /= (float) DeviceUtils.getCpuCoreCount();
                                        }
                                        useStats.put(key, value);
                                    } catch (Throwable e) {
                                        useStats.put(s_2.b("", "",
                                                android.support.v4.media.session.c_2.c(miniThread)), -1.0F);
                                    }

                                    // Labels are looked for every third column from three past the
                                    // first value, with each label's value read from the column
                                    // just before it; e.g. a first value at column 2 means labels
                                    // are checked at 5, 8 and 11, reading values from 4, 7 and 10.
                                    index += 3;
                                    int sep = 0;

                                    for (; index < keyValue.length; index += 3) {
                                        String mergeKey = null;
                                        // Columns are matched in a fixed order, starting after the last match.
                                        switch (sep) {
                                            // Non-matching cases fall through, so a column can
                                            // match any label at or after sep; at sep 0, a column
                                            // equal to the third label sets sep to 3, and the
                                            // first two labels are then never recorded for that
                                            // line.
                                            case 0:
                                                if (StringDecoder.decode("", "").equalsIgnoreCase(keyValue[index])) {
                                                    mergeKey = StringDecoder.decode("", "");
                                                    sep = 1;
                                                    break;
                                                }
                                            case 1:
                                                if (StringDecoder.decode("", "").equalsIgnoreCase(keyValue[index])) {
                                                    mergeKey = StringDecoder.decode("", "");
                                                    sep = 2;
                                                    break;
                                                }
                                            case 2:
                                                if (StringDecoder.decode("", "").equalsIgnoreCase(keyValue[index])) {
                                                    mergeKey = StringDecoder.decode("", "");
                                                    sep = 3;
                                                    break;
                                                }
                                            case 3:
                                                if (StringDecoder.decode("", "").equalsIgnoreCase(keyValue[index])) {
                                                    mergeKey = StringDecoder.decode("", "");
                                                    sep = 4;
                                                    break;
                                                }
                                            case 4:
                                                if (StringDecoder.decode("", "").equalsIgnoreCase(keyValue[index])) {
                                                    mergeKey = StringDecoder.decode("", "");
                                                    sep = 5;
                                                    break;
                                                }
                                            case 5:
                                                if (StringDecoder.decode("", "").equalsIgnoreCase(keyValue[index])) {
                                                    mergeKey = StringDecoder.decode("", "");
                                                    sep = 6;
                                                }
                                                break;
                                            default:
                                                break;
                                        }

                                        // A failed parse stores -1 under the same combined key, so
                                        // the label still appears in the map.
                                        if (mergeKey != null) {
                                            try {
                                                float value2 = Float.valueOf(keyValue[index - 1]
                                                        .replace(StringDecoder.decode("", ""), ""));
                                                String key2 = miniThread + mergeKey;
                                                if (useStats != threadStats) {
                                                    value2 /= (float) DeviceUtils.getCpuCoreCount();
                                                }
                                                useStats.put(key2, value2);
                                            } catch (Throwable e) {
                                                useStats.put(android.support.v4.media.session.b_2.b(miniThread,
                                                        mergeKey), -1.0F);
                                            }
                                        }

                                        // After the sixth label nothing more on the line can
                                        // match.
                                        if (sep >= 6) {
                                            break;
                                        }
                                    }
                                }
                                break;
                            }
                            // Reached for a non-header line when no map is still empty, or for a
                            // later header after data was found; either way parsing ends.
                            state = 4;
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }

        // Writes the parsed values even if parsing stopped early, so fields that were never found
        // keep their decoded defaults.
        json.put(StringDecoder.decode("", ""), processName);
        json.put(StringDecoder.decode("", ""), String.valueOf(cpuHeaderMarked));
        json.put(StringDecoder.decode("", ""), threadName);
        putStats(appStats, json, StringDecoder.decode("", ""));
        putStats(threadStats, json, StringDecoder.decode("", ""));
        String subjectKey;
        String subjectValue;
        if (subjectStats.isEmpty()) {
            subjectKey = StringDecoder.decode("", "");
            subjectValue = StringDecoder.decode("", "");
        } else {
            subjectKey = StringDecoder.decode("", "");
            // Uses the largest value in the map as a percent bucket; -1 failure markers only win
            // when nothing larger is present.
            subjectValue = bucketOfPercent(CollectionUtils.maxValue(subjectStats).floatValue());
        }
        json.put(subjectKey, subjectValue);

        String irqKey;
        String irqValue;
        if (irqStats.isEmpty()) {
            irqKey = StringDecoder.decode("", "");
            irqValue = StringDecoder.decode("", "");
        } else {
            irqKey = StringDecoder.decode("", "");
            irqValue = bucketOfPercent(CollectionUtils.maxValue(irqStats).floatValue());
        }
        json.put(irqKey, irqValue);

        String sysKey;
        String sysValue;
        if (sysStats.isEmpty()) {
            sysKey = StringDecoder.decode("", "");
            sysValue = StringDecoder.decode("", "");
        } else {
            sysKey = StringDecoder.decode("", "");
            sysValue = bucketOfPercent(CollectionUtils.maxValue(sysStats).floatValue());
        }
        json.put(sysKey, sysValue);
    }

    /**
     * Built once from the files directory, a decoded prefix and the process name after a regex
     * replacement, so each process has its own counter file.
     */
    private File cacheFile() {
        if (cacheDir == null) {
            cacheDir = new File(appContext.getFilesDir(), StringDecoder.decode("", "")
                    + AppProcessUtils.getProcessName(appContext)
                    .replaceAll(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        }
        return cacheDir;
    }

    // Collects a pending sample if one was requested; the result is always false.
    private boolean flushPending(long upTime) {
        if (pending) {
            pending = false;
            collectAnr(upTime);
        }
        return false;
    }

    /**
     * When this is false, a long-queue report overwrites the entity's filter value with 2010.
     */
    private boolean checkRuntimeFlag() {
        return RuntimeState.keepFilterFlag();
    }

    /**
     * Gives every registered callback the ANR type and message; extended callbacks also get the
     * parsed stack array. A throwing callback is logged and the rest still run.
     */
    private static void notifyCallbacks(String logType, JSONArray threads) {
        for (ICrashCallback callback : CallbackRegistry.getInstance().getCrashCallbacks()) {
            try {
                if (callback instanceof ExtendedCrashCallback) {
                    ((ExtendedCrashCallback) callback).onCrash(CrashType.ANR, logType, null, threads);
                } else {
                    callback.onCrash(CrashType.ANR, logType, null);
                }
            } catch (Throwable e) {
                Logger2.getInstance().report(StringDecoder.decode("", ""), e);
            }
        }

    }

    /**
     * Sets lastTimestamp to the init time, so the first 20 s staleness check in report() counts
     * from init.
     */
    public void start() {
        if (running) {
            return;
        }
        watchdog = new AnrWatchdog(this);
        lastTimestamp = InsightCore.getInitTime();
        running = true;
    }

    /**
     * Runs one pass and returns whether an upload is needed. When the ANR info text is empty and
     * nothing is pending, it drops stale cached data and returns false. Otherwise it collects a
     * fresh sample, or reuses one younger than 20 s, moves the cache into locals and builds and
     * stores the report. The step and frequency parameters are not read in this method.
     */
    public boolean report(int step, int frequency) {
        boolean isSigQuit = AnrFlags.isSigQuit();
        long now = SystemClock.uptimeMillis();
        boolean hasPending = flushPending(now);
        String main = AnrSampler.getAnrInfo(appContext, 1);
        long anrTime = System.currentTimeMillis();
        String selfKilled = StringDecoder.decode("", "");
        boolean longQueue = false;
        if (TextUtils.isEmpty(main) && hasPending) {
            longQueue = true;
        }

        JSONObject report = null;
        JSONArray threads = null;
        JSONArray logcat = null;
        JSONObject processInfo = null;
        JSONObject extra = null;
        JSONArray lines = null;
        String causeSummary = StringDecoder.decode("", "");
        String appStats = StringDecoder.decode("", "");
        String sysStats = StringDecoder.decode("", "");
        boolean appBackground = false;
        // With no ANR text and nothing pending, the block below is skipped and the empty-text
        // branch after it returns false.
        boolean uploadNeeded = !hasPending && TextUtils.isEmpty(main);
        if (!uploadNeeded) {
            synchronized (lock) {
                uploadNeeded = !longQueue;
            }

            if (cachedReport != null) {
                // A cached stack older than 20 s is replaced by a new collection; a newer one is
                // reused, and selfKilled records which of the two labels applied.
                if (System.currentTimeMillis() - lastTimestamp > 20000L) {
                    if (pending) {
                        pending = false;
                        selfKilled = StringDecoder.decode("", "");
                    }

                    collectAnr(now);
                } else {
                    String first;
                    String second;
                    if (longQueue) {
                        first = "";
                        second = "";
                    } else {
                        first = "";
                        second = "";
                    }
                    selfKilled = StringDecoder.decode(first, second);
                }
            } else {
                if (pending) {
                    pending = false;
                    selfKilled = StringDecoder.decode("", "");
                }

                collectAnr(now);
            }

            // Copies the cache into locals; outside the long-queue case the cache is cleared, so
            // one sample is reported once.
            report = cachedReport;
            causeSummary = topFrame;
            appStats = peakStackMem;
            sysStats = peakStackIo;
            lines = logLines;
            threads = cachedThreads;
            logcat = cachedLogcat;
            processInfo = cachedProcessInfo;
            extra = cachedExtra;
            appBackground = background;
            anrTime = this.anrTime;
            if (!longQueue) {
                cachedReport = null;
                logLines = null;
                cachedLogcat = null;
                cachedExtra = null;
                cachedThreads = null;
                topFrame = StringDecoder.decode("", "");
                peakStackMem = StringDecoder.decode("", "");
                peakStackIo = StringDecoder.decode("", "");
                trimmedCount = 0;
            }
        }

        // Empty ANR text: cached data older than 20 s is dropped together with any pending file.
        // Data older than 2 s only removes the counter file when native code is ready. Every path
        // returns false.
        if (!longQueue && TextUtils.isEmpty(main)) {
            if (cachedReport != null && System.currentTimeMillis() - lastTimestamp > 20000L) {
                cachedReport = null;
                logLines = null;
                cachedLogcat = null;
                cachedExtra = null;
                cachedThreads = null;
                topFrame = StringDecoder.decode("", "");
                peakStackMem = StringDecoder.decode("", "");
                peakStackIo = StringDecoder.decode("", "");
                trimmedCount = 0;
                if (pendingFile != null) {
                    CrashFileUtils.deleteRecursively(pendingFile);
                }

                pendingFile = null;
                return false;
            }
            if (cachedReport != null && System.currentTimeMillis() - lastTimestamp > 2000L) {
                if (NativeImpl.isInited()) {
                    CrashFileUtils.deleteRecursively(this.cacheFile());
                }
                return false;
            }
            return false;
        }

        // With no cached stack, live data is gathered now. Any failure leaves report null, so
        // nothing is written and uploadNeeded is returned.
        if (report == null) {
            try {
                if (logcat == null) {
                    threads = BlockMonitor.getInstance().toJsonArray();
                    logcat = MessageQueueHelper.collectMessages(100, now);
                    extra = BlockMonitor.getInstance().createRecord(now).toJson();
                    processInfo = new JSONObject();
                    AppProcessUtils.putMemoryInfo(appContext, processInfo);
                }
                report = AnrSampler.getMainThreadStack(enabled);
            } catch (Throwable ignored) {
            }
        }

        if (report != null && report.length() > 0) {
            try {
                // Adds the pid, the package name and two fixed numbers to the main-thread stack
                // before it is stored as text in the entity.
                report.put(StringDecoder.decode("", ""), android.os.Process.myPid());
                report.put(StringDecoder.decode("", ""), appContext.getPackageName());
                report.put(StringDecoder.decode("", ""), 0);
                report.put(StringDecoder.decode("", ""), 10);
                CrashEntity entity = new CrashEntity(new JSONObject());
                entity.put(StringDecoder.decode("", ""), (Object) report.toString());
                entity.put(StringDecoder.decode("", ""), Integer.valueOf(1));
                entity.put(StringDecoder.decode("", ""), (Object) selfKilled);
                entity.put(StringDecoder.decode("", ""), (Object) threads);
                entity.put(StringDecoder.decode("", ""), extra);
                entity.put(StringDecoder.decode("", ""), (Object) logcat);
                entity.put(StringDecoder.decode("", ""), Long.valueOf(System.currentTimeMillis()));
                entity.put(StringDecoder.decode("", ""), Long.valueOf(anrTime));
                // The marker result is called for again below and its return value recorded in the
                // header.
                StartupMarker.createMarkerFile();
                entity.putMemoryInfo(processInfo);
                String messageKey = StringDecoder.decode("", "");
                // A long-queue report stores a decoded constant instead of the ANR info text.
                entity.put(messageKey, (Object) (longQueue ? StringDecoder.decode("", "") : main));
                if (lines != null) {
                    entity.put(StringDecoder.decode("", ""), (Object) lines);
                }

                String summaryKey = StringDecoder.decode("", "");
                JSONObject stackSummary;
                // Outside the long-queue case, a missing or empty split summary is replaced by a
                // StackTraceUtils stack snapshot.
                if (!longQueue) {
                    JSONObject current = this.summary;
                    if (current == null || current.length() == 0) {
                        stackSummary = StackTraceUtils.getThreadStacksJson((String) null);
                    } else {
                        stackSummary = this.summary;
                    }
                } else {
                    stackSummary = this.summary;
                }
                entity.put(summaryKey, stackSummary);

                CrashType crashType = CrashType.ANR;
                // CrashDispatcher builds the common fields, and every later field goes into the
                // entity it returns.
                CrashEntity crashEntity = CrashDispatcher.getInstance().assemble(crashType, entity);
                crashEntity.put(StringDecoder.decode("", ""), Boolean.valueOf(appBackground));
                crashEntity.put(StringDecoder.decode("", ""),
                        (Object) SessionIdUtils.getSessionId(InsightCore.getContext()));
                crashEntity.put(StringDecoder.decode("", ""), (Object) StringDecoder.decode("", ""));
                crashEntity.put(StringDecoder.decode("", ""),
                        (Object) InsightCore.buildCrashDirName(anrTime, crashType, false, false));
                crashEntity.put(StringDecoder.decode("", ""),
                        Long.valueOf(ProcessInfo.ProcessNameProvider.getStartTime()));
                JSONObject header = crashEntity.getJson().optJSONObject(StringDecoder.decode("", ""));
                ReportSender.prepare(crashEntity.getJson());

                try {
                    // A new header object is created and attached when the assembled entity has
                    // none, so the puts below always have a target.
                    if (header == null) {
                        header = new JSONObject();
                        crashEntity.put(StringDecoder.decode("", ""), header);
                    }

                    header.put(StringDecoder.decode("", ""), selfKilled);
                    header.put(StringDecoder.decode("", ""), causeSummary);
                    header.put(StringDecoder.decode("", ""), appStats);
                    header.put(StringDecoder.decode("", ""), sysStats);
                    header.put(StringDecoder.decode("", ""), this.peakStackCpu);
                    header.put(StringDecoder.decode("", ""), this.delayLevel(anrTime));
                    header.put(StringDecoder.decode("", ""), String.valueOf(RuntimeState.getAnrSetting()));
                    header.put(StringDecoder.decode("", ""), String.valueOf(StartupMarker.createMarkerFile()));
                    header.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    header.put(StringDecoder.decode("", ""), String.valueOf(crashEntity.getForegroundState()));
                    header.put(StringDecoder.decode("", ""), String.valueOf(crashEntity.getStartState()));
                    header.put(StringDecoder.decode("", ""), String.valueOf(crashEntity.getLaunchState()));
                    header.put(StringDecoder.decode("", ""), String.valueOf(crashEntity.getProcessState()));
                    header.put(StringDecoder.decode("", ""), String.valueOf(Header.getLaunchFlag()));
                    header.put(StringDecoder.decode("", ""), String.valueOf(NativeImpl.getRaisedTimes()));
                    header.put(StringDecoder.decode("", ""), String.valueOf(Header.getBackgroundFlag()));
                    header.put(StringDecoder.decode("", ""), String.valueOf(crashEntity.getSliceId()));
                    String nativeKey = StringDecoder.decode("", "");
                    String first;
                    String second;
                    if (NativeCrashState.isStarted()) {
                        first = "";
                        second = "";
                    } else {
                        first = "";
                        second = "";
                    }
                    header.put(nativeKey, StringDecoder.decode(first, second));
                    // Reads pending after any clearing above, so it shows whether this pass
                    // consumed the mark.
                    header.put(StringDecoder.decode("", ""), String.valueOf(!pending));
                    header.put(StringDecoder.decode("", ""), String.valueOf(isSigQuit));
                    String crashKey = StringDecoder.decode("", "");
                    if (Npth.hasCrash()) {
                        first = "";
                        second = "";
                    } else {
                        first = "";
                        second = "";
                    }
                    header.put(crashKey, StringDecoder.decode(first, second));
                    header.put(StringDecoder.decode("", ""), String.valueOf(AnrSampler.getTraceState()));
                    header.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    header.put(StringDecoder.decode("", ""), String.valueOf(longQueue));
                    header.put(StringDecoder.decode("", ""), RuntimeMonitor.getInstance().getLifecycleInfo());
                    if (trimmedCount > 0) {
                        header.put(StringDecoder.decode("", ""), String.valueOf(trimmedCount));
                    }

                    // Long queue: unless the runtime flag is kept, the old filter value is saved
                    // in the header and the filter is set to 2010. Otherwise fillReport() parses
                    // the ANR text into the header, and a parse failure is only logged, leaving
                    // the fields written so far.
                    if (longQueue) {
                        if (!checkRuntimeFlag()) {
                            header.put(StringDecoder.decode("", ""), String.valueOf(
                                    crashEntity.getMeta().getFilters().opt(StringDecoder.decode("", ""))));
                            crashEntity.getMeta().getFilters().put(StringDecoder.decode("", ""), 2010);
                        }
                    } else {
                        try {
                            this.fillReport(main, header);
                        } catch (Throwable e) {
                            try {
                                Logger2.getInstance().report(StringDecoder.decode("", ""), e);
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }

                // The long-queue report is saved under the root directory with a name built from
                // anrTime; uploadNeeded is false here because it was set to !longQueue.
                if (longQueue) {
                    String netType = NetworkTypes.getCurrentType();
                    pendingFile = new File(FileUtils.getRootDir(appContext),
                            InsightCore.buildCrashDirName(anrTime, CrashType.ANR, false, false));
                    CrashFileUtils.saveCrashJsonSimple(pendingFile,
                            pendingFile.getName(),
                            netType, crashEntity.getJson(), NetworkTypes.getTypeDetail());
                    return uploadNeeded;
                } else {
                    // Any earlier long-queue save is deleted before the full report is written.
                    if (this.pendingFile != null) {
                        CrashFileUtils.deleteRecursively(pendingFile);
                        pendingFile = null;
                    }

                    EventRecorder.getInstance().record(CrashType.ANR, anrTime, InsightCore.getInitTime());

                    try {
                        // A flag is added when the merged logcat value from NativeDumpFiles has a
                        // length over 1024.
                        if (NativeDumpFiles.mergeLogcatFile().length() > 1024L) {
                            crashEntity.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        }
                    } catch (Throwable ignored) {
                    }

                    try {
                        // Native crashes found in the upload and core directories are counted in
                        // the header and written to the bundle directory; any failure here is
                        // ignored.
                        JSONArray nativeCrashes = NativeDumpParser.scanUncaught(
                                FileUtils.getUploadDir(AppProcessUtils.getProcessName(InsightCore.getContext())),
                                FileUtils.getCoreDir(InsightCore.getContext()));
                        header.put(StringDecoder.decode("", ""), String.valueOf(nativeCrashes.length()));
                        if (nativeCrashes.length() > 0) {
                            CrashFileUtils.writeJsonArray(FileUtils.getBundleDir(AppProcessUtils.getProcessName(InsightCore.getContext())),
                                    nativeCrashes, false);
                        }
                    } catch (Throwable ignored) {
                    }

                    // The stored message is parsed into stacks, and CrashEntityBuilder.split()
                    // passes each resulting part to CrashFileWriter with the sample time;
                    // reportTime is a final copy for the anonymous callback.
                    String reportMessage = report.optString(StringDecoder.decode("", ""));
                    JSONArray infoClz = CrashEntityBuilder.parseStacks(reportMessage);
                    JSONObject entityJson = crashEntity.getJson();
                    final long reportTime = anrTime;
                    CrashEntityBuilder.split(entityJson, infoClz, new CrashEntityBuilder.ReportCallback() {
                        @Override
                        public void onReport(JSONObject json) {
                            CrashFileWriter.getInstance().writeAnrLog(json, reportTime, isReportable(AnrReporter.this));
                        }
                    });

                    // Callbacks are told only after the log parts have been handed to the writer.
                    notifyCallbacks(reportMessage, infoClz);
                    return uploadNeeded;
                }
            } catch (Throwable e) {
                Logger2.getInstance().report(StringDecoder.decode("", ""), e);
            }
        }

        return uploadNeeded;
    }

    /**
     * Stops and drops the watchdog; a later start() creates a new one.
     */
    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        if (this.watchdog != null) {
            watchdog.stop();
        }
        watchdog = null;
    }

    /**
     * Does nothing before start(); running stays true, so start() will not replace a paused
     * watchdog.
     */
    public void pause() {
        if (watchdog != null) {
            watchdog.pause();
        }
    }

    /**
     * Checks initialized before and inside the lock, then runs checkTask outside the lock on the
     * calling thread.
     */
    public void trigger() {
        if (initialized) {
            return;
        }
        synchronized (lock) {
            if (initialized) {
                return;
            }
        }

        checkTask.run();
    }

    /**
     * When native code is ready, the counter file gets anrCount + 1. anrCount itself does not
     * change, so several marks in one run write the same number, and the count grows only across
     * runs through loadState(). The uptime and flag make the next report() collect a sample.
     */
    public void markAnrStart() {
        if (NativeImpl.isInited()) {
            try {
                CrashFileUtils.writeText(cacheFile(), String.valueOf(anrCount + 1), false);
            } catch (Throwable e) {
                Logger2.getInstance().report(StringDecoder.decode("", ""), e);
            }
        }
        pendingStart = SystemClock.uptimeMillis();
        pending = true;
    }

    /**
     * A missing or unreadable file (IOException) leaves native ANR dumps on. Unparsable content
     * deletes the file and leaves the dump setting unchanged. Example: a file holding 1 keeps
     * dumps on, the next mark writes 2, and the following launch turns dumps off.
     */
    public void loadState() {
        File anrFlag = this.cacheFile();
        try {
            anrCount = Integer.decode(CrashFileUtils.readFileContentByPath(anrFlag.getAbsolutePath()));
            if (anrCount >= 2) {
                NativeImpl.setAnrDumpEnabled(false);
            } else {
                NativeImpl.setAnrDumpEnabled(true);
            }
        } catch (IOException e) {
            NativeImpl.setAnrDumpEnabled(true);
        } catch (Throwable e) {
            CrashFileUtils.deleteRecursively(anrFlag);
        }

    }

    // A new ANR start is sampled once; repeated calls for the same start only re-dump the trace.
    private void collectAnr(long upTime) {
        if (lastHandled != pendingStart) {
            try {
                // The snapshot is taken as one group; a failure partway leaves the fields set so
                // far and skips the rest.
                this.anrTime = System.currentTimeMillis();
                cachedThreads = BlockMonitor.getInstance().toJsonArray();
                cachedLogcat = MessageQueueHelper.collectMessages(100, upTime);
                cachedExtra = BlockMonitor.getInstance().createRecord(upTime).toJson();
                JSONObject processInfo = cachedProcessInfo = new JSONObject();
                AppProcessUtils.putMemoryInfo(appContext, processInfo);
                background = isBackground();
                noCrash = !Npth.hasCrash();
            } catch (Throwable ignored) {
            }
            try {
                // lastTimestamp moves to this sample's time before the dump, so report() measures
                // staleness from here.
                lastTimestamp = this.anrTime;
                String target = FileUtils.getProcessTag();
                // The trace file sits under the core directory in a folder named by the process
                // tag, with ':' in the process name replaced by '_'.
                File baseName = new File(
                        new File(FileUtils.getCoreDir(
                                appContext), target), StringDecoder.decode("", "") + AppProcessUtils.getProcessName(
                        appContext).replace(':', '_') + StringDecoder.decode("", ""));

                baseName.getParentFile().mkdirs();
                // A date line is written first, then NativeImpl.dumpTrace is given the same path;
                // the file is read back as a JSON array of lines.
                CrashFileUtils.writeText(baseName,
                        SharedDateFormat.getFormatter().format(new Date(System.currentTimeMillis())) + "\n",
                        false);
                SessionFiles.recordEvent(StringDecoder.decode("", ""), target);

                NativeImpl.dumpTrace(baseName.getAbsolutePath());

                try {
                    JSONArray trace = CrashFileUtils.readJsonArray(baseName.getAbsolutePath());
                    logLines = trace;
                    splitStacks(trace);
                } catch (IOException ignored) {
                } catch (Throwable e) {
                    Logger2.getInstance().report(StringDecoder.decode("", ""), e);
                }

                if (this.cachedReport == null) {
                    this.cachedReport = AnrSampler.getMainThreadStack(true);
                }
            } catch (Throwable ex) {
                Logger2.getInstance().report(StringDecoder.decode("", ""), ex);
            }
            // Native logs are collected only on this branch, not when the same start is handled
            // again.
            NativeDumpFiles.collectNativeLogs();
        } else {
            try {
                // anrTime is not refreshed here, so lastTimestamp is set back to the earlier
                // sample's time.
                lastTimestamp = this.anrTime;
                String target = FileUtils.getProcessTag();
                File baseName = new File(
                        new File(FileUtils.getCoreDir(
                                appContext), target), StringDecoder.decode("", "") + AppProcessUtils.getProcessName(
                        appContext).replace(':', '_') + StringDecoder.decode("", ""));

                baseName.getParentFile().mkdirs();
                CrashFileUtils.writeText(baseName,
                        SharedDateFormat.getFormatter().format(new Date(System.currentTimeMillis())) + "\n",
                        false);
                SessionFiles.recordEvent(StringDecoder.decode("", ""), target);

                NativeImpl.dumpTrace(baseName.getAbsolutePath());

                try {
                    JSONArray trace = CrashFileUtils.readJsonArray(baseName.getAbsolutePath());
                    logLines = trace;
                    splitStacks(trace);
                } catch (IOException ignored) {
                } catch (Throwable e) {
                    Logger2.getInstance().report(StringDecoder.decode("", ""), e);
                }

                if (this.cachedReport == null) {
                    this.cachedReport = AnrSampler.getMainThreadStack(true);
                }
            } catch (Throwable ex) {
                Logger2.getInstance().report(StringDecoder.decode("", ""), ex);
            }

        }
        // Marks this start as handled. E.g. a mark at uptime 5000 leaves lastHandled 5000 and
        // pendingStart -1; a pendingStart of -1 would become -2 so the two can never be equal.
        lastHandled = pendingStart;
        pendingStart = -1L;
        if (lastHandled == -1L) {
            lastHandled = -1L - 1L;
        }
    }


}
