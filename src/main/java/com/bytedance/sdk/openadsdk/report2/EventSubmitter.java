/*
 * Turns ad tasks into JSON cache entries and submits them to SdkFacade. report runs the task's
 * call on a posted thread unless the current thread is one ThreadHelper recognizes. It then wraps
 * the resulting AdResponse JSON with a fresh id and fixed type bytes, and initializes
 * ComponentManager first when the facade is not configured. flush does nothing.
 */
package com.bytedance.sdk.openadsdk.report2;

import com.bytedance.sdk.component.dispatch.SdkFacade;
import com.bytedance.sdk.component.core.model.json.JsonCacheEntry;
import com.bytedance.sdk.component.thread2.NamedRunnable;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.deviceinfo.EventMetadataRecord;
import com.bytedance.sdk.openadsdk.deviceinfo.ThreadHelper;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessSwitch;
import com.bytedance.sdk.openadsdk.cache2.AdTask;
import com.bytedance.sdk.openadsdk.cache.event.AdResponse;
import com.bytedance.sdk.openadsdk.stats.log.StatsSnapshot;

import org.json.JSONObject;

import strings.StringDecoder;

class EventSubmitter implements StatsSnapshot {

    /**
     * The private constructor makes this the only instance.
     */
    public static final EventSubmitter instance = new EventSubmitter();

    private EventSubmitter() {
    }

    @Override
    public void flush() {
    }

    @Override
    public void report(AdTask task) {
        report(task, false);
    }

    @Override
    public void report(final AdTask task, final boolean includeExtras) {
        runOrSchedule(new NamedRunnable(StringDecoder.decode("", "")) {
            @Override
            public void run() {
                try {
                    // A null response ends the run without submitting anything.
                    AdResponse response = task.call();
                    if (response == null) {
                        return;
                    }

                    JSONObject data = response.toJson();
                    JsonCacheEntry entry = new JsonCacheEntry(
                            EventMetadataRecord.generateId(), data);
                    entry.setStatus((byte) 0);
                    // includeExtras selects secondary type 2, otherwise 3; the status is 0 and the
                    // primary type is 1 in both cases.
                    entry.setSecondaryType(includeExtras ?
                            (byte) 2 : (byte) 3);
                    entry.setPrimaryType((byte) 1);

                    // Configuration is checked on every submission, so whichever entry comes first
                    // after startup brings up ComponentManager.
                    if (SdkFacade.isNotConfigured()) {
                        ComponentManager.init(AdSdkManager2.getContext(), MultiProcessSwitch.isEnabled());
                    }

                    SdkFacade.submitRequest(entry);
                } catch (Throwable ignored) {
                }
            }
        });
    }

    private void runOrSchedule(NamedRunnable task) {
        if (task == null) {
            return;
        }

        // On a thread that ThreadHelper recognizes by name, the task runs synchronously; otherwise
        // it is posted with a delay of 5.
        if (!ThreadHelper.isCurrentThreadNamed()) {
            ThreadHelper.postDelayed(task, 5);
        } else {
            task.run();
        }
    }
}
