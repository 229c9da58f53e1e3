/*
 * Combines a helper that wraps a listener in a set, a callback that flushes pending listener
 * registrations, and a key factory lookup. onResult treats its argument as a TrackingWrapper, adds
 * each stored key and handler pair to the wrapper's delegate and logs it, then empties the stored
 * set so a later call does not add the same pairs again.
 */
package app.core2;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Provider;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

import app.strings.MessageBuilder;
import app.util.DebugLog;

public class CryptoKeyFactory implements ResultCallback8 {

    public static final LockFactory lockFactory = new LockFactory(0);
    public static final ExecutorPool executorPool = new ExecutorPool(1);
    public static final TaskQueue taskQueue = new TaskQueue(1);

    public CryptoKeyFactory() {}

    /**
     * Returns a one-element set holding a registration of obj on executor when the default key
     * flag is true, otherwise an empty set.
     */
    public static final Set singletonListener(Object obj, Executor executor) {
        if (((Boolean) Constants3.DEFAULT_KEY.get()).booleanValue()) {
            return Collections.singleton(new ListenerRegistration(obj, executor));
        }
        return Collections.emptySet();
    }

    @Override
    public void onResult(Object obj) {
        ResultSink sink = (ResultSink) obj;
        DebugLog.logChunked(MessageBuilder.build("",""));
        TrackingWrapper trackingWrapper = (TrackingWrapper) sink;
        for (AbstractMap.SimpleEntry simpleEntry : (HashSet<AbstractMap.SimpleEntry>) trackingWrapper.registeredEntries) {
            DebugLog.logChunked(MessageBuilder.build("","").concat(String.valueOf(((MessageHandler) simpleEntry.getValue()).toString())));
            trackingWrapper.delegate.addListener((String) simpleEntry.getKey(), (MessageHandler) simpleEntry.getValue());
        }
        // The set is cleared only after the loop finishes, so it is not modified while it is being
        // iterated.
        trackingWrapper.registeredEntries.clear();
    }

    public Object createKeyFactory(String str, Provider provider) throws GeneralSecurityException {
        // A null provider uses the platform's normal provider search, while a given provider is
        // the only one searched for the algorithm.
        return provider == null ? KeyFactory.getInstance(str) : KeyFactory.getInstance(str, provider);
    }

    public CryptoKeyFactory(TrackingContext context) {}
}
