/*
 * Plain entries and caller values go into entries, while paired timing calls store elapsed times
 * in ReportTimings. build merges both into a new map. Start points live in timing.startTimes keyed
 * by name, so the start and stop calls for one key must alternate.
 */
package app.core2;

import android.text.TextUtils;

import ads.webview.AdServices;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Collects report entries together with timing values.
 */
public final class ReportBuilder {
    /**
     * A second put under the same key replaces the first value.
     */
    public final HashMap entries = new HashMap();
    public final ReportTimings timing;

    /**
     * Every builder, including those from of, starts with one fixed entry from the string table
     * and times with the shared AdServices clock.
     */
    public ReportBuilder() {
        this.timing = new ReportTimings(AdServices.instance.clock);
        this.entries.put(StringTable.MessageBuilder.decode("",""), StringTable.MessageBuilder.decode("",""));
    }
    public static ReportBuilder of(String value) {
        ReportBuilder r = new ReportBuilder();
        r.entries.put(StringTable.MessageBuilder.decode("",""), value);
        return r;
    }
    // The first call for a key starts timing, the second records the elapsed time.
    public final ReportBuilder toggleTiming(String key) {
        // If the start is stored at 1000 and the next call comes at 1250, the call adds "250".
        // remove clears the start, so a third call begins a new interval.
        if (timing.startTimes.containsKey(key)) {
            timing.add(key, "" + (timing.clock.now() - (Long) timing.startTimes.remove(key)));
        } else {
            timing.startTimes.put(key, timing.clock.now());
        }
        return this;
    }
    /**
     * Uses the same start/stop pairing as toggleTiming, but the elapsed time is appended to what
     * the helper builds from prefix.
     */
    public final ReportBuilder timeWithPrefix(String key, String prefix) {
        if (timing.startTimes.containsKey(key)) {
            long now = timing.clock.now();
            long start = (Long) timing.startTimes.remove(key);
            timing.add(key, android.support.v4.media.session.c_2.c(prefix).append(now - start).toString());
        } else {
            timing.startTimes.put(key, timing.clock.now());
        }
        return this;
    }
    public final ReportBuilder addCursor(ResponseParser3 parser) {
        // TextUtils.isEmpty covers both null and "", so a missing cursor leaves any earlier cursor
        // entry in place.
        if (!TextUtils.isEmpty(parser.cursor)) {
            this.entries.put(StringTable.MessageBuilder.decode("",""), parser.cursor);
        }
        return this;
    }

    public final ReportBuilder addEvent(EventPair eventPair, SessionState adOptions) {
        AdConfigParser metadata = eventPair.metadata;
        // The cursor is added even when the event has no remote configs.
        this.addCursor(metadata.responseParser); //add any cursor
        if (metadata.remoteConfigs.isEmpty()) {
            return this;
        }
        // Only the first remote config's mode is read. Modes 1 to 6 each write their own entry,
        // and any other mode falls to default.
        switch (((RemoteConfig2) metadata.remoteConfigs.get(0)).mode) {
            case 1:
                this.entries.put(StringTable.MessageBuilder.decode("",""), StringTable.MessageBuilder.decode("",""));
                break;
            case 2:
                this.entries.put(StringTable.MessageBuilder.decode("",""), StringTable.MessageBuilder.decode("",""));
                break;
            case 3:
                this.entries.put(StringTable.MessageBuilder.decode("",""), StringTable.MessageBuilder.decode("",""));
                break;
            case 4:
                this.entries.put(StringTable.MessageBuilder.decode("",""), StringTable.MessageBuilder.decode("",""));
                break;
            case 5:
                this.entries.put(StringTable.MessageBuilder.decode("",""), StringTable.MessageBuilder.decode("",""));
                break;
            case 6:
                this.entries.put(StringTable.MessageBuilder.decode("",""), StringTable.MessageBuilder.decode("",""));
                // Mode 6 also writes a second entry chosen by adOptions.inProgress, skipped when
                // adOptions is null.
                if (adOptions == null) {
                    break;
                }
                HashMap map = this.entries;
                String value = !adOptions.inProgress ? StringTable.MessageBuilder.decode("","") : StringTable.MessageBuilder.decode("","");
                map.put(StringTable.MessageBuilder.decode("",""), value);
                break;
            default:
                this.entries.put(StringTable.MessageBuilder.decode("",""), StringTable.MessageBuilder.decode("",""));
        }
        return this;
    }

    public final Map build() {
        // Working on a copy leaves entries untouched, so build can run again after more additions.
        HashMap m2 = new HashMap(this.entries);
        ArrayList list = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) this.timing.values.entrySet()) {
            int size = ((List) entry.getValue()).size();
            int i = 0;
            // Two values, such as "5" and "7", give two entries built from the key with counters 1
            // and 2, while a single value keeps the key as is.
            if (size > 1) {
                // Several values for one key get numbered keys
                for (String s : (List<String>) entry.getValue()) {
                    i++;
                    list.add(new SignalKeyValue(androidx.appcompat.widget.c0_2.a("", "",
                            android.support.v4.media.session.c_2.c((String) entry.getKey()), i), s));
                }
                continue;
            }
            list.add(new SignalKeyValue((String) entry.getKey(), (String) ((List) entry.getValue()).get(0)));
        }
        // Timing pairs are put after the copy, so a timing key equal to an entry key overrides
        // that entry.
        for (SignalKeyValue timingEntry : (ArrayList<SignalKeyValue>) list) {
            m2.put(timingEntry.key, timingEntry.value);
        }
        return m2;
    }
    /**
     * Replaces any earlier value stored under the same key.
     */
    public final ReportBuilder put(String key, String value) {
            this.entries.put(key, value);
            return this;
    }
}
