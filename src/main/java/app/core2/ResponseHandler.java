/*
 * Interprets its single source object differently in each interface method: callAsync casts it to
 * an RtbSignalCollector, onResult to a ServiceRecord, onReady to an AdsContainer, report to an
 * EventPair and getResponseStatus to a JSONObject. Calling a method that does not match the stored
 * object throws ClassCastException. callAsync does most of the work: it looks up adapters for a
 * slot and content id, requests one signal per adapter and combines the futures into one response.
 */
package app.core2;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import app.remote2.AdSdk;
import app.strings.StringDecoder;
import app.util2.MiscUtils;
import app.util.WebUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public final class ResponseHandler implements ReadyListener, Reporter, AsyncCallable, SignalSupplier, ResultConsumer {
    public final Object source;

    /**
     * Gathers the adapters registered for the collector's slot and content id plus all standalone
     * adapters, requests a signal from each, and returns a future whose result ResponseBuilderTask
     * builds on the collector's executor.
     */
    @Override
    public final ListenableFuture callAsync() {
        RtbSignalCollector collector = (RtbSignalCollector) this.source;
        BooleanFlag lowercaseKey = ConfigKeys.LOWERCASE_UNIT_IDS;
        AdSdk sdk = AdSdk.instance;
        // With the flag on, the content id is lowercased with Locale.ROOT, so the lookup key does
        // not depend on the device locale.
        String lowerCase = ((Boolean) sdk.flags.get(lowercaseKey)).booleanValue() ? collector.requestInfo.contentId.toLowerCase(Locale.ROOT) : collector.requestInfo.contentId;
        EmptyMaps entries = EmptyMaps.EMPTY;
        RtbAdapterRegistry registry = collector.registry;
        String str = collector.slotName;
        // The registry is locked while its maps are read and grouped, so the result comes from one
        // consistent state.
        synchronized (registry) {
            // An empty slot name or content id leaves entries empty, so only standalone adapters
            // produce signals.
            if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(lowerCase)) {
                Map map = (Map) registry.groupedEntries.get(str);
                if (map == null) {
                    entries = EmptyMaps.EMPTY;
                } else {
                    List<AdapterEntry> list = (List) map.get(lowerCase);
                    if (list == null) {
                        // With no exact match, the first key pattern matching the content id for
                        // this slot is used instead, lowercased under the same flag.
                        String findFirstMatchingString = MiscUtils.findFirstMatchingString(registry.keyPatterns, lowerCase, str);
                        list = (List) map.get(((Boolean) sdk.flags.get(lowercaseKey)).booleanValue() ? findFirstMatchingString.toLowerCase(Locale.ROOT) : findFirstMatchingString);
                    }
                    if (list == null) {
                        entries = EmptyMaps.EMPTY;
                    } else {
                        // Groups adapter values by adapter name, keeping list order; entries (a,
                        // x), (b, y), (a, z) give {a: [x, z], b: [y]}.
                        HashMap hashMap = new HashMap();
                        for (AdapterEntry adapterEntry : list) {
                            String str2 = adapterEntry.name;
                            if (!hashMap.containsKey(str2)) {
                                hashMap.put(str2, new ArrayList());
                            }
                            ((List) hashMap.get(str2)).add(adapterEntry.value);
                        }
                        entries = EmptyMaps.copyOf(hashMap);
                    }
                }
            }
        }
        BooleanFlag extrasKey = ConfigKeys.COPY_EXTRAS;
        Bundle bundle;
        // With the flag on, the extras are copied under the holder's lock, so the request uses a
        // snapshot; otherwise an empty bundle is used.
        if (((Boolean) AdSdk.instance.flags.get(extrasKey)).booleanValue()) {
            ExtrasHolder holder = collector.extrasHolder;
            synchronized (holder) {
                bundle = new Bundle(holder.extras);
            }
        } else {
            bundle = new Bundle();
        }
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Iterable<Map.Entry>) entries.entrySet()) {
            String str3 = (String) entry.getKey();
            List list2 = (List) entry.getValue();
            Bundle bundle2 = collector.requestInfo.requestInfo.extras;
            // Per-adapter extras are the request bundle stored under the adapter name, or null
            // when the request has no extras; grouped adapters always pass true for both booleans.
            arrayList.add(collector.requestSignal(str3, list2, bundle2 == null ? null : bundle2.getBundle(str3), true, true));
        }
        RtbAdapterRegistry registry2 = collector.registry;
        EmptyMaps copied;
        synchronized (registry2) {
            // A copy is taken under the lock and iterated after the lock is released.
            copied = EmptyMaps.copyOf(registry2.standaloneEntries);
        }
        Iterator it = copied.entrySet().iterator();
        while (it.hasNext()) {
            AdapterSpec spec = (AdapterSpec) ((Map.Entry) it.next()).getValue();
            String str4 = spec.name;
            Bundle bundle3 = collector.requestInfo.requestInfo.extras;
            Bundle bundle4 = bundle3 == null ? null : bundle3.getBundle(str4);
            List singletonList = Collections.singletonList(spec.value);
            // Standalone adapters pass their own allowPrimary and allowSecondary flags with a
            // one-element value list.
            arrayList.add(collector.requestSignal(str4, singletonList, bundle4, spec.allowPrimary, spec.allowSecondary));
        }
        // The builder task receives both the list of signal futures and the extras bundle and is
        // submitted on the future combining all of them.
        return Futures.allAsList(arrayList).submit(new ResponseBuilderTask(arrayList, bundle, 1), collector.executor);
    }

    /**
     * The callback must be an IResultCallback; it receives the record's name and version in a
     * PayloadParcel.
     */
    @Override
    public final void onResult(Object obj) throws RemoteException {
        ServiceRecord c = (ServiceRecord) this.source;
        ((IResultCallback) obj).onPayload(new PayloadParcel(c.name, c.version));
    }

    /**
     * Posts a DelayedRetryTask on the main-thread handler to run 10 seconds later with the
     * container's counter, listener and request.
     */
    @Override
    public final void onReady() {
        AdsContainer c = (AdsContainer) this.source;
        PendingCounter counter = (PendingCounter) c.counter;
        Object listener = c.listener;
        Object request = c.request;
        WebUtils.mainThreadHandler.postDelayed(new DelayedRetryTask(counter, listener, request, 0), 10000L);
    }

    public ResponseHandler(Object obj) {
        this.source = obj;
    }

    /**
     * Writes the parser label into the header of the request's config: the header is copied to a
     * builder and given the label, the header goes into a config builder, and the config goes back
     * into the request. copyOnWrite is called on each builder before its message is changed
     * directly.
     */
    @Override
    public final void report(ConfigBuilder ranges) {
        EventPair pair = (EventPair) this.source;
        MessageBuilder configBuilder = (ProtoConfig3Builder) ranges.build2().toBuilder();
        MessageBuilder settingsBuilder = (DefaultSettingsProto) ranges.build2().getHeader().toBuilder();
        String label = pair.metadata.responseParser.label;
        settingsBuilder.copyOnWrite();
        SettingsMessage5.setLabel((SettingsMessage5) settingsBuilder.message, label);
        configBuilder.copyOnWrite();
        ProtoConfig3.setHeader((ProtoConfig3) configBuilder.message, (SettingsMessage5) settingsBuilder.build());
        ranges.copyOnWrite();
        ProtoRequest2.setConfig((ProtoRequest2) ranges.message, (ProtoConfig3) configBuilder.build());
    }

    /**
     * Maps the decoded key's integer value: 0 gives 2, 1 gives 1, and anything else, including a
     * missing key (default -1), gives 3.
     */
    public final int getResponseStatus() {
        int optInt = ((JSONObject) this.source).optInt(StringDecoder.decode("", ""), -1);
        if (optInt == 0) {
            return 2;
        }
        return optInt != 1 ? 3 : 1;
    }

    public ResponseHandler(AdsContainer c) {
        this.source = c;
    }
}
