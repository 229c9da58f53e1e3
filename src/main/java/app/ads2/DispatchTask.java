/*
 * Runs one of three deferred actions, chosen by the index given at construction, on the target and
 * payload objects it holds. Index 0 applies an ad request's configuration through a service host's
 * controller. Index 1 hands a task's code to a wrapper's holder. Any other index merges a bundle
 * of parameters into the stored defaults: it filters, validates, trims and saves them, then sends
 * the result to the consent manager. The constructor taking a TaskJob and WrapperHolder always
 * selects index 1.
 */
package app.ads2;

import android.os.Bundle;

import app.core2.CrashReporter;
import app.core2.EventHelper;
import app.core2.TaskJob;
import app.core2.WrapperHolder;

import app.measurement.EventSink;
import app.measurement.EventParamValidator;

import app.strings.StringDecoder;

import java.util.Iterator;
import java.util.Objects;
import java.util.TreeSet;

public final class DispatchTask implements Runnable {
    public final Object target;
    public final Object payload;
    /**
     * Selects the branch in run; the casts there throw ClassCastException unless target and
     * payload match it: ServiceHost/AdRequest for 0, TaskJob/WrapperHolder for 1, EventSink/Bundle
     * for anything else.
     */
    public final int index;

    public DispatchTask(TaskJob target, WrapperHolder payload) {
        this.index = 1;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The caller must pair the index with target and payload objects of the types that branch
     * casts to.
     */
    public DispatchTask(Object target, Object payload, int index) {
        this.index = index;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                ServiceHost reader = (ServiceHost) this.target;
                AdRequest config = (AdRequest) this.payload;
                try {
                    reader.controller.apply(config.requestConfig);
                } catch (IllegalStateException e) {
                    // Only IllegalStateException is caught and reported through the host context's
                    // crash reporter; any other exception from apply propagates out of run.
                    CrashReporter.getReporter(reader.getContext())
                            .report(e, StringDecoder.decode("", ""));
                }
                break;
            case 1:
                TaskJob task = (TaskJob) this.target;
                WrapperHolder wrapper = (WrapperHolder) this.payload;
                int code = task.getCode();
                EventHelper.deliver(wrapper.holder, code);
                break;
            default:
                EventSink manager = (EventSink) this.target;
                Bundle params = (Bundle) this.payload;
                // A null bundle saves an empty bundle in place of the stored one, so all stored
                // parameters are cleared and nothing is sent to the consent manager.
                if (params == null) {
                    manager.manager.getSettingsHelper().sessionListener.saveBundle(new Bundle());
                } else {
                    // The bundle returned by loadBundle is edited key by key below and saved back
                    // at the end.
                    Bundle defaults = manager.manager.getSettingsHelper().sessionListener.loadBundle();
                    for (String next : params.keySet()) {
                        Object obj = params.get(next);
                        // Only strings, longs and doubles are accepted as values
                        if (obj != null && !(obj instanceof String) && !(obj instanceof Long) && !(obj instanceof Double)) {
                            // Every rejected value is logged and skipped; nested values also
                            // report error code 27 to the failure callback first.
                            if (manager.manager.getUtils().isNestedValue(obj)) {
                                manager.manager.getUtils().sendErrorToCallback(manager.failureCallback, null, 27, null, null, 0);
                            }
                            manager.manager.getLogger().warnLogger.log(
                                    StringDecoder.decode("", ""), next,
                                    obj);
                            continue;
                        }
                        // Reserved public parameter names are logged and skipped, whatever their
                        // value.
                        if (EventParamValidator.isPublicParamNameReserved(next)) {
                            manager.manager.getLogger().warnLogger.log(StringDecoder.decode("", ""), next);
                            continue;
                        }
                        // Mapping a key to null removes that key from the stored defaults instead
                        // of storing it.
                        if (obj == null) {
                            defaults.remove(next);
                            continue;
                        }
                        EventParamValidator validator = manager.manager.getUtils();
                        Objects.requireNonNull(manager.manager);
                        // A value is stored only if it passes the length check with 100 as the
                        // limit; otherwise the stored entry for that key is left unchanged.
                        if (validator.isValidParamValueLength(
                                StringDecoder.decode("",
                                        ""),
                                next, 100, obj)) {
                            manager.manager.getUtils().putTypedValue(defaults, next, obj);
                        }
                    }
                    manager.manager.getUtils();
                    int limit = manager.manager.getMeasurementHelper().getEventBatchLimit(null);
                    if (defaults.size() > limit) {
                        // Trimming keeps the first limit keys in sorted order and removes the
                        // rest; it iterates a TreeSet copy so the bundle's own key set isn't
                        // changed while being walked. Example: limit 2 and keys c, a, b sort to a,
                        // b, c; c gets i=3 > 2 and is removed.
                        Iterator it = new TreeSet(defaults.keySet()).iterator();
                        int i = 0;
                        while (it.hasNext()) {
                            String key = (String) it.next();
                            i++;
                            if (i > limit) {
                                defaults.remove(key);
                            }
                        }
                        // The error code and warning are emitted once per trim, not once per
                        // removed key.
                        manager.manager.getUtils().sendErrorToCallback(manager.failureCallback, null, 26, null, null, 0);
                        manager.manager.getLogger().warnLogger.log(
                                StringDecoder.decode("", ""));
                    }
                    // The trimmed bundle is saved before it is forwarded, so both receive the same
                    // contents.
                    manager.manager.getSettingsHelper().sessionListener.saveBundle(defaults);
                    manager.manager.getConsentManager().sendBundle(defaults);
                }
                break;
        }
    }
}
