/*
 * Picks an ad adapter for a request by trying the request's identifiers against adapterRegistry in
 * order, then attaches a callback to that adapter's listener. When the request is muted it writes
 * a true flag into the AdMob extras bundle of the event's request data. It then builds a future
 * chain that runs a RequestCallable on requestSender with scheduler, adds the result and error
 * stages, links the shared Completer, and finishes with a SignalsSession. canHandle only checks
 * that there are identifiers to try.
 */
package app.core2;

import android.os.Bundle;

import app.strings.StringTable;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.Iterator;

public final class AdapterAdLoader implements RequestHandler2 {
    public final ScheduledTaskHandler2 scheduler;
    public final ListeningExecutorService requestSender;
    public final RequestExecutor adapterProvider;
    public final JsonResponseParser adapterRegistry;

    @Override
    public final ListenableFuture createRequest(EventPair pair, RemoteConfig2 request) {
        EventPair _eventPair = pair;
        RemoteConfig2 _request = request;
        // The loop stops at the first parse call that does not throw WrappedException4, even if
        // that call returns null.
        Iterator identifierIterator = _request.extras.iterator();
        AdSessionHandles adapterEntry = null;
        // Uses the first identifier the registry can resolve.
        while (identifierIterator.hasNext()) {
            String identifier = (String) identifierIterator.next();
            try {
                adapterEntry = adapterRegistry.parse(identifier, _request.config);
                break;
            } catch (WrappedException4 ignored) {
            }
        }
        // Reached when extras is empty, when every identifier failed to parse, or when parse
        // returned null; the caller gets an already failed future with code 3 rather than an
        // exception.
        if (adapterEntry == null) {
            StringTable.decode("", "");
            return new FailedFuture(new CodedException2(3, StringTable.decode("", "")));
        }
        // The same Completer goes to the adapter callback and to withCancelable, which ties the
        // adapter's listener to the returned chain.
        Completer cancelableTask = new Completer();
        AdapterCallback callback = new AdapterCallback(adapterEntry, cancelableTask);
        ((AdListenerRemote) adapterEntry.listener).attach(callback);
        // The extras bundle keyed by the AdMob adapter class name is changed in place when it
        // exists, so its other entries are kept; otherwise a new one-entry bundle is added.
        if (_request.muted) {
            AdRequestConfig adRequestData = (AdRequestConfig) _eventPair.event.requestData;
            Bundle bundle = adRequestData.requestInfo.contentMap;
            Bundle bundle2 = bundle.getBundle(AdMobAdapter.class.getName());
            if (bundle2 != null) {
                bundle2.putBoolean(StringTable.decode("", ""), true);
            } else {
                Bundle bundle3 = new Bundle();
                bundle3.putBoolean(StringTable.decode("", ""), true);
                bundle.putBundle(AdMobAdapter.class.getName(), bundle3);
            }
        }
        // Stages run in the order written: the mapping stage, then the cancelable link, then the
        // error mapping, then the SignalsSession step.
        return TaskFactory3.fromRequest(new RequestCallable(this, _eventPair, _request, adapterEntry), this.requestSender, Transforms.IDENTITY, this.scheduler).withStage(Transforms.MAP_RESULT).withCancelable(cancelableTask).withStage(Transforms.MAP_ERROR).then(new SignalsSession(this, _eventPair, _request, adapterEntry)).build();
    }

    /**
     * The registry comes before the provider here, which is the reverse of the field order.
     */
    public AdapterAdLoader(ScheduledTaskHandler2 _scheduler, ListeningExecutorService _requestSender, JsonResponseParser adapterRegistry, RequestExecutor adapterProvider) {
        this.scheduler = _scheduler;
        this.requestSender = _requestSender;
        this.adapterProvider = adapterProvider;
        this.adapterRegistry = adapterRegistry;
    }

    /**
     * Concatenates a decoded prefix, the key, a decoded separator and the ordinal as decimal text.
     */
    public static final String formatKey(String key, int ordinal) {
        return StringTable.decode("", "") + key + StringTable.decode("", "") + ordinal;
    }

    @Override
    public final boolean canHandle(EventPair pair, RemoteConfig2 request) {
        return !request.extras.isEmpty();
    }
}
