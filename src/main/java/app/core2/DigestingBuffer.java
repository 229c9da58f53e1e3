/*
 * One class serves several callback interfaces, and each method casts the constructor-supplied
 * source to the type that method needs. size and updateDigests treat it as a ByteBuffer, write as
 * a load pipeline, getOrStart as a signal provider and getResult as a flag accessor. onResult uses
 * kind to choose between a string pair and a runner. Calling a method that does not match the
 * stored object fails with ClassCastException. Checked throwables in two methods are rethrown
 * undeclared through solve.
 */
package app.core2;

import android.util.Pair;

import app.remote2.AdListenerDelegate;
import app.remote2.EventSender;
import app.strings.StringTable;
import app.util.DebugLog;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public final class DigestingBuffer implements DigestSource, ResultCallback8, ResultConsumer, JsonWriter2, ParseCallback, ResultSupplier, ListenerSupplier {
    public final Object source;
    public final int kind;

    public DigestingBuffer(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final long size() {
        // Capacity is used, not remaining bytes. With the ByteBuffer constructor this is the size
        // of the slice taken there.
        return (long) ((ByteBuffer) this.source).capacity();
    }

    @Override
    public final Object write(Object obj) {
        AdLoadPipeline pipeline = (AdLoadPipeline) this.source;
        EventPair response = (EventPair) obj;
        CacheFileHolder holder = pipeline.signalCollector;
        Objects.requireNonNull(holder);
        Iterator it = response.metadata.namedPayloads.iterator();
        while (it.hasNext()) {
            NamedPayload payload = (NamedPayload) it.next();
            // Each payload name is looked up first among message handlers and then among header
            // callbacks. A name found in neither map is skipped.
            if (((Map) holder.cacheFile).containsKey(payload.name)) {
                ((JsonMessageHandler) ((Map) holder.cacheFile).get(payload.name)).update(payload.payload);
            } else if (((Map) holder.context).containsKey(payload.name)) {
                HeaderCallback headerCallback = (HeaderCallback) ((Map) holder.context).get(payload.name);
                JSONObject jSONObject = payload.payload;
                HashMap hashMap = new HashMap();
                Iterator<String> keys = jSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    // optString turns every value into a string, so a non-string JSON value
                    // reaches the callback in its text form.
                    String optString = jSONObject.optString(next);
                    if (optString != null) {
                        hashMap.put(next, optString);
                    }
                }
                headerCallback.onResponseHeaders(hashMap);
            }
        }
        // The response is returned unchanged, so this step can be chained.
        return response;
    }

    @Override
    public final void updateDigests(MessageDigest[] messageDigestArr, long j, int i) throws IOException {
        ByteBuffer slice;
        // Position and limit are mutable state on the shared buffer, so they are set under its
        // lock. The slice gets its own position and limit, so the digest loop runs without the
        // lock.
        synchronized ((ByteBuffer) this.source) {
            ((Buffer) (ByteBuffer) this.source).position((int) j);
            ((Buffer) (ByteBuffer) this.source).limit(i + ((int) j));
            slice = ((ByteBuffer) this.source).slice();
        }
        for (MessageDigest messageDigest : messageDigestArr) {
            ((Buffer) slice).position(0);
            messageDigest.update(slice);
        }
    }

    @Override
    public final ListenableFuture getOrStart(LoadRequest request) {
        SignalProvider holder = (SignalProvider) this.source;
        SessionState state = holder.state;
        String requestId = request.requestId;
        synchronized (state.lock) {
            int i = state.status;
            // Only status 1 or 3 may start work. A call made while work is in progress returns the
            // existing future, so repeated requests share one run. Any other status gets a future
            // already failed with StatusException(2).
            if (i == 1 || i == 3) {
                if (state.inProgress) {
                    return state.future;
                }
                state.status = 3;
                state.inProgress = true;
                state.requestId = requestId;
                state.pendingWork.begin();
                // The completion listener is added once per start, because a call made while work
                // is in progress returns before reaching this line.
                state.future.addListener(() -> state.onComplete(), BackgroundExecutors.directExecutor);
                return state.future;
            }
            return new FailedFuture(new StatusException(2));
        }
    }

    @Override
    public final AdListenerDelegate getResult() {
        try {
            SafeFlagAccessor accessor = (SafeFlagAccessor) this.source;
            Objects.requireNonNull(accessor);
            try {
                // A failure inside the delegate is wrapped, and the outer catch rethrows whatever
                // escapes through solve.
                return accessor.delegate.getVideoController2();
            } catch (Throwable th) {
                throw new WrappedException4(th);
            }
        } catch (Throwable thr) { throw solve(thr); }
    }

    @Override
    public final void onResult(Object obj) {
        try {
            int kind = this.kind;
            // kind 1 means the source is a runner whose owner is released after logging. Every
            // other kind, including 0 from the ByteBuffer constructor, means the source is a
            // string pair sent as an event.
            if (kind != 1) {
                Pair pair = (Pair) this.source;
                ((EventSender) obj).sendEvent((String) pair.first, (String) pair.second);
                return;
            }
            ResultSink result = (ResultSink) obj;
            DebugLog.logChunked(StringTable.decode("", ""));
            ((OnceRunner) this.source).owner.release();
        } catch (Throwable thr) { throw solve(thr); }
    }

    public DigestingBuffer(ByteBuffer byteBuffer) {
        this.kind = 0;
        // A slice shares the caller's content but has its own position and limit, so updateDigests
        // never moves the caller's buffer.
        this.source = byteBuffer.slice();
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException solve(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable leave methods that do not declare it.
        throw (T) thrown;
    }
}
