/*
 * Collects playback signals into a Bundle and re-queues them after state changes. buildBundle
 * drains the store's pending transfer stats and writes a frame-stats sub-bundle, including whether
 * a resource id matches a component activity's declared theme. It also writes an entries
 * sub-bundle and a list of per-stat bundles, then remembers the drained set in pendingSignals.
 * onStateChanged copies that remembered set back into the store's pending set unless the code is
 * 3, so the next build reports those stats again.
 */
package app.core2;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

import javax.annotation.concurrent.GuardedBy;

import app.remote2.AdErrorParcel;

public final class SignalsReporter implements PlaybackStateListener {
    public final Context context;

    public final SignalStore store;

    /**
     * Replaced in full by each buildBundle and read by onStateChanged, both under this instance's
     * monitor.
     */
    @GuardedBy("this")
    public final HashSet pendingSignals = new HashSet();

    public SignalsReporter(Context context, SignalStore signals) {
        this.context = context;
        this.store = signals;
    }

    public final Bundle buildBundle() {
        Context context = this.context;
        SignalStore store = this.store;
        // A null store fails fast here, before any locking.
        Objects.requireNonNull(store);
        HashSet set = new HashSet();

        // Access and copy pending signals before clearing
        synchronized (store.lock) {
            // Copying and clearing happen in one locked block, so no addition made under the same
            // lock can slip in between the two steps.
            set.addAll(store.pending);
            store.pending.clear();
        }

        Bundle b0 = new Bundle();
        String TAG0 = StringTable.MessageBuilder.build("", "");
        String s = TAG0;

        // FrameStats section
        FrameStats r = store.frameStats;
        SignalSnapshot cs = store.snapshot;
        String src;
        // The source is read under the snapshot's own monitor and released before the frame-stats
        // lock is taken, so the two locks are never held together.
        synchronized (cs) {
            src = cs.source;
        }

        Bundle bn;
        // The frame stats are read under their lock, so the bundle sees one consistent set of
        // values.
        synchronized (r.lock) {
            bn = new Bundle();
            // The name is included only while the clock is not ready.
            if (!r.clock.isReady()) {
                String TAG1 = StringTable.MessageBuilder.build("", "");
                String s1 = TAG1;
                bn.putString(s1, r.name);
            }
            String TAG2 = StringTable.MessageBuilder.build("", "");
            String s2 = TAG2;
            bn.putLong(s2, r.lastTimestamp);
            String TAG3 = StringTable.MessageBuilder.build("", "");
            String s3 = TAG3;
            bn.putLong(s3, r.firstTimestamp);
            String TAG4 = StringTable.MessageBuilder.build("", "");
            String s4 = TAG4;
            bn.putString(s4, src);
            String TAG5 = StringTable.MessageBuilder.build("", "");
            String s5 = TAG5;
            bn.putInt(s5, r.windowCount);
            String TAG6 = StringTable.MessageBuilder.build("", "");
            String s6 = TAG6;
            bn.putInt(s6, r.sampleCount);
            String TAG7 = StringTable.MessageBuilder.build("", "");
            String s7 = TAG7;
            bn.putLong(s7, r.lastDelay);
            String TAG8 = StringTable.MessageBuilder.build("", "");
            String s8 = TAG8;
            bn.putInt(s8, r.pendingCount);
            String TAG9 = StringTable.MessageBuilder.build("", "");
            String s9 = TAG9;
            bn.putInt(s9, r.activeCount);
            String TAG10 = StringTable.MessageBuilder.build("", "");
            String s10 = TAG10;
            Context activity = ContextHelper.unwrap(context);
            Resources resources = activity.getResources();
            String TAG11 = StringTable.MessageBuilder.build("", "");
            String s11 = TAG11;
            String TAG12 = StringTable.MessageBuilder.build("", "");
            String s12 = TAG12;
            String TAG13 = StringTable.MessageBuilder.build("", "");
            String s13 = TAG13;
            // getIdentifier returns 0 when no such resource exists; that case is logged and the
            // theme flag stays false.
            int id = resources.getIdentifier(s11, s12, s13);
            boolean themeMatches = false;
            if (id == 0) {
                String TAG14 = StringTable.MessageBuilder.build("", "");
                Logger2.infoChunked(TAG14);
            } else {
                String TAG15 = StringTable.MessageBuilder.build("", "");
                String s15 = TAG15;
                ComponentName component = new ComponentName(activity.getPackageName(), s15);
                try {
                    // The activity's declared theme is read from PackageManager and only an exact
                    // id match sets the flag. If the component is not found, the lookup is logged
                    // and the flag stays false.
                    int theme = activity.getPackageManager().getActivityInfo(component, 0).theme;
                    if (id == theme) {
                        themeMatches = true;
                    } else {
                        String TAG17 = StringTable.MessageBuilder.build("", "");
                        Logger2.infoChunked(TAG17);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    String TAG18 = StringTable.MessageBuilder.build("", "");
                    Logger2.warnChunked(TAG18);
                    String TAG19 = StringTable.MessageBuilder.build("", "");
                    Logger2.infoChunked(TAG19);
                }
            }
            bn.putBoolean(s10, themeMatches);
        }

        b0.putBundle(s, bn);

        Bundle bo = new Bundle();
        Iterator it = store.entries.iterator();
        if (it.hasNext()) {
            NullResult entry = (NullResult) it.next();
            throw null;
        }
        String TAG20 = StringTable.MessageBuilder.build("", "");
        b0.putBundle(TAG20, bo);

        ArrayList list = new ArrayList();
        // Each drained stat becomes its own bundle, so an empty drain yields an empty list.
        for (TransferStats stats : (HashSet<TransferStats>) set) {
            list.add(stats.toBundle());
        }
        String TAG21 = StringTable.MessageBuilder.build("", "");
        b0.putParcelableArrayList(TAG21, list);

        // The drained set is kept so that a later onStateChanged can re-queue exactly these stats.
        synchronized (this) {
            pendingSignals.clear();
            pendingSignals.addAll(set);
        }

        return b0;
    }

    @Override
    public final synchronized void onStateChanged(AdErrorParcel l) {
        // Code 3 leaves the store untouched.
        if (l.code == 3) {
            return;
        }
        SignalStore x = this.store;
        HashSet y = this.pendingSignals;
        // This method holds this monitor and then store.lock. buildBundle releases store.lock
        // before taking this monitor, so the two are never nested in the opposite order here.
        synchronized (x.lock) {
            x.pending.addAll(y);
        }
    }
}
