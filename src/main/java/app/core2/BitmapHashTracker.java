/*
 * Collects frame-rate and frame-fingerprint data for one ad playback and sends it once as a
 * parameter bundle. recordFrame, markStarted, markReady and sampleFrame form a chain of one-time
 * marks: each mark is written only after the earlier step has set its flag, so calling them out of
 * order records nothing. Each sampleFrame call times the gap since the previous call into a
 * six-bucket histogram and may fill one pending hash slot from an 8x8 thumbnail. reportMetrics
 * then reads the histogram, the filled hashes and lastFrame into a Bundle, which makes recordFrame
 * a precondition for it.
 */
package app.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import ads.webview.AppGlobals;

public final class BitmapHashTracker {
    public final String adUnitId;
    public final Context context;
    /**
     * Only its name is read, as the second argument to DeviceUtils.sendParams when reporting.
     */
    public final AdConfig adRequest;
    /**
     * One slot per configured target time, parallel to hashTimes; the constructor leaves every
     * slot null and sampleFrame fills each slot at most once.
     */
    public final String[] hashes;
    /**
     * Frame-rate histogram; besides the buckets, its position field counts how many intervals were
     * sampled.
     */
    public final app.util.StatsSnapshot histogram;
    /**
     * Set by markReady and never cleared here; a frame interval is counted only while this and
     * previouslyVisible are both true.
     */
    public boolean visible = false;
    public boolean previouslyVisible = false;
    /**
     * Target playback positions at which to fingerprint a frame; an entry that failed to parse
     * holds -1.
     */
    public final long[] hashTimes;
    public final ConfigHolder2 listener;
    /**
     * Set by recordFrame; reportMetrics dereferences it, so it must be set before reporting.
     */
    public WebViewController lastFrame;
    public final ChainedEntry signals;
    public boolean started = false;
    public boolean startReported = false;
    public boolean ready = false;
    public boolean readyReported = false;
    public boolean reported = false;
    /**
     * -1 means no sample yet, so the first sampleFrame call only stores a timestamp and counts no
     * interval.
     */
    public long lastFrameTimeNanos = -1;

    public BitmapHashTracker(Context context, AdConfig adConfig, String str, ConfigHolder2 configHolder2, ChainedEntry chainedEntry) {
        // Bucket ranges are half-open [lower, upper) and inserted in ascending order, which
        // sampleFrame's early break depends on; for example 25 frames per second falls into [20,
        // 30).
        app.util.SortedEntryList sortedEntryList = new app.util.SortedEntryList();
        sortedEntryList.insertSorted(StringTable.MessageBuilder.decode("", ""), Double.MIN_VALUE, 1.0d);
        sortedEntryList.insertSorted(StringTable.MessageBuilder.decode("", ""), 1.0d, 5.0d);
        sortedEntryList.insertSorted(StringTable.MessageBuilder.decode("", ""), 5.0d, 10.0d);
        sortedEntryList.insertSorted(StringTable.MessageBuilder.decode("", ""), 10.0d, 20.0d);
        sortedEntryList.insertSorted(StringTable.MessageBuilder.decode("", ""), 20.0d, 30.0d);
        sortedEntryList.insertSorted(StringTable.MessageBuilder.decode("", ""), 30.0d, Double.MAX_VALUE);
        this.histogram = new app.util.StatsSnapshot(sortedEntryList);
        this.context = context;
        this.adRequest = adConfig;
        this.adUnitId = str;
        this.listener = configHolder2;
        this.signals = chainedEntry;
        // The setting is a delimited list of positions; without it both arrays are empty, so
        // sampleFrame never hashes and reportMetrics adds no hash entries.
        String str2 = (String) ShaderRepository.INSTANCE.settings.get(ConstantTable.frameHashTimestamps);
        if (str2 == null) {
            this.hashes = new String[0];
            this.hashTimes = new long[0];
            return;
        }
        String[] strArrSplit = TextUtils.split(str2, StringTable.MessageBuilder.decode("", ""));
        this.hashes = new String[strArrSplit.length];
        this.hashTimes = new long[strArrSplit.length];
        for (int i = 0; i < strArrSplit.length; i++) {
            try {
                // A malformed entry keeps its slot but gets -1 instead of aborting the whole list.
                this.hashTimes[i] = Long.parseLong(strArrSplit[i]);
            } catch (NumberFormatException e) {
                Logger2.warnWithThrowable(StringTable.MessageBuilder.decode("", ""), e);
                this.hashTimes[i] = -1;
            }
        }
    }

    public final void markReady() {
        this.visible = true;
        // Only the first call after markStarted has reported writes the mark; later calls only
        // keep visible set.
        if (!this.startReported || this.ready) {
            return;
        }
        ConfigWriter.mark(this.listener, this.signals, StringTable.MessageBuilder.decode("", ""));
        this.ready = true;
    }

    public final void markStarted() {
        // Requires a prior recordFrame, which sets started, and writes the mark at most once.
        if (!this.started || this.startReported) {
            return;
        }
        ConfigWriter.mark(this.listener, this.signals, StringTable.MessageBuilder.decode("", ""));
        this.startReported = true;
    }

    public final void recordFrame(WebViewController webViewController) {
        // Marks on every call, while started and lastFrame hold only the latest controller.
        ConfigWriter.mark(this.listener, this.signals, StringTable.MessageBuilder.decode("", ""));
        this.started = true;
        this.listener.put(StringTable.MessageBuilder.decode("", ""), webViewController.getName());
        this.lastFrame = webViewController;
    }

    public final void reportMetrics() {
        // Sends at most once per tracker, and only while the feature flag is on.
        if (!((Boolean) FrameStatsFlags.enabled.get()).booleanValue() || this.reported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(androidx.fragment.app.g0_2.a("", "", bundle, StringTable.MessageBuilder.decode("", ""), "", ""), this.adUnitId);
        bundle.putString(StringTable.MessageBuilder.decode("", ""), this.lastFrame.getName());
        app.util.StatsSnapshot statsSnapshot = this.histogram;
        Objects.requireNonNull(statsSnapshot);
        ArrayList arrayList = new ArrayList(((String[]) statsSnapshot.labels).length);
        for (int i = 0; i < ((String[]) statsSnapshot.labels).length; i++) {
            // Each bucket's weight is its count divided by the total number of sampled intervals;
            // for example 3 of 12 intervals gives 0.25.
            arrayList.add(new app.util.Sample(((String[]) statsSnapshot.labels)[i], ((double[]) statsSnapshot.secondValues)[i], ((double[]) statsSnapshot.firstValues)[i], (double) ((int[]) statsSnapshot.counts)[i] / statsSnapshot.position, ((int[]) statsSnapshot.counts)[i]));
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            app.util.Sample sample = (app.util.Sample) it.next();
            bundle.putString(StringTable.MessageBuilder.decode("", "").concat(String.valueOf(sample.name)), Integer.toString(sample.count));
            bundle.putString(StringTable.MessageBuilder.decode("", "").concat(String.valueOf(sample.name)), Double.toString(sample.weight));
        }
        // Only slots that sampleFrame has filled are sent, each keyed by its target position.
        for (int i2 = 0; i2 < this.hashTimes.length; i2++) {
            String str = this.hashes[i2];
            if (str != null) {
                bundle.putString(StringTable.MessageBuilder.decode("", "").concat(Long.toString(this.hashTimes[i2])), str);
            }
        }
        app.util.WebUtils webUtils = AppGlobals.AdServices.INSTANCE.webUtils;
        Context context = this.context;
        String str2 = this.adRequest.name;
        bundle.putString(StringTable.MessageBuilder.decode("", ""), app.util.WebUtils.getDeviceName());
        bundle.putString(StringTable.MessageBuilder.decode("", ""), TextUtils.join(StringTable.MessageBuilder.decode("", ""), ConstantTable.getPreferredList()));
        DensityUtil deviceUtils = app.remote2.SessionHolder.INSTANCE.config;
        app.util.UrlHandler urlHandler = new app.util.UrlHandler(context, str2);
        StringTable.MessageBuilder.decode("", "");
        DeviceUtils.sendParams(context, str2, bundle, urlHandler);
        this.reported = true;
    }

    public final void sampleFrame(WebViewController webViewController) {
        // The readiness mark set by markReady is echoed once here, on the first frame sampled
        // after it.
        if (this.ready && !this.readyReported) {
            if (app.util.DebugLog.isLoggable() && !this.readyReported) {
                app.util.DebugLog.logChunked(StringTable.MessageBuilder.decode("", ""));
            }
            ConfigWriter.mark(this.listener, this.signals, StringTable.MessageBuilder.decode("", ""));
            this.readyReported = true;
        }
        Objects.requireNonNull(AppGlobals.AdServices.INSTANCE.clock);
        long jNanoTime = System.nanoTime();
        // The rate is 1e9 divided by the nanoseconds since the previous call; for example
        // 40,000,000 ns apart gives 25 frames per second.
        if (this.visible && this.previouslyVisible && this.lastFrameTimeNanos != -1) {
            long nanosPerSecond = TimeUnit.SECONDS.toNanos(1L);
            app.util.StatsSnapshot statsSnapshot = this.histogram;
            double framesPerSecond = (double) nanosPerSecond / (jNanoTime - this.lastFrameTimeNanos);
            statsSnapshot.position++;
            // Count the frame rate into the bucket whose range contains it.
            for (int i = 0; i < ((double[]) statsSnapshot.secondValues).length; i++) {
                double lowerBound = ((double[]) statsSnapshot.secondValues)[i];
                if (lowerBound <= framesPerSecond && framesPerSecond < ((double[]) statsSnapshot.firstValues)[i]) {
                    ((int[]) statsSnapshot.counts)[i]++;
                }
                // Buckets ascend, so once the rate is below a bucket's lower bound no later bucket
                // can contain it.
                if (framesPerSecond < lowerBound) {
                    break;
                }
            }
        }
        // Updated on every call, visible or not, so an interval spanning an invisible sample is
        // never counted.
        this.previouslyVisible = this.visible;
        this.lastFrameTimeNanos = jNanoTime;
        long jLongValue = ((Long) ShaderRepository.INSTANCE.settings.get(ConstantTable.frameHashTolerance)).longValue();
        long jH = webViewController.getCurrentPosition();
        int i = 0;
        while (true) {
            if (i >= this.hashes.length) {
                return;
            }
            // Takes the first unfilled slot whose target lies within the tolerance of the current
            // position; for example a tolerance of 500, a position of 10200 and a target of 10000
            // differ by 200 and match.
            if (this.hashes[i] == null && jLongValue > Math.abs(jH - this.hashTimes[i])) {
                break;
            } else {
                i++;
            }
        }
        String[] strArr = this.hashes;
        Bitmap bitmap = webViewController.getBitmap(8, 8);
        long j = 0;
        long j2 = 63;
        // One bit per pixel of the 8x8 thumbnail, set when its summed RGB exceeds 128.
        for (int i2 = 0; i2 < 8; i2++) {
            int i3 = 0;
            while (i3 < 8) {
                int pixel = bitmap.getPixel(i3, i2);
                // Bits are set row by row from the most significant bit down, so pixel (0,0) sets
                // bit 63 and pixel (7,7) sets bit 0.
                j += (Color.red(pixel) + Color.blue(pixel) + Color.green(pixel) > 128 ? 1L : 0L) << ((int) j2);
                i3++;
                j2--;
            }
        }
        strArr[i] = String.format(StringTable.MessageBuilder.decode("", ""), Long.valueOf(j));
    }
}
