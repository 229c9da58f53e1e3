/*
 * An immutable BackendRequest that rejects null for every field when it is built and compares by
 * value. Equality accepts any BackendRequest and reads the other side through its getters.
 * hashCode combines the four field hashes in the same order equals compares them, so equal
 * requests always hash alike.
 */
package backend.transport;

import android.content.Context;

import strings.StringDecoder;
import app.time.Clock;

public final class BackendRequestImpl extends BackendRequest {
    /**
     * Fields are checked in parameter order, and the first null argument stops construction with
     * NullPointerException.
     */
    public BackendRequestImpl(Context context, Clock monotonicClock, Clock wallClock, String backendName) {
        if (context == null) {
            throw new NullPointerException(StringDecoder.decode("", ""));
        }
        this.context = context;
        if (monotonicClock == null) {
            throw new NullPointerException(StringDecoder.decode("", ""));
        }
        this.monotonicClock = monotonicClock;
        if (wallClock == null) {
            throw new NullPointerException(StringDecoder.decode("", ""));
        }
        this.wallClock = wallClock;
        if (backendName == null) {
            throw new NullPointerException(StringDecoder.decode("", ""));
        }
        this.backendName = backendName;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final String getBackendName() {
        return this.backendName;
    }

    @Override
    public final Clock getWallClock() {
        return this.wallClock;
    }

    @Override
    public final Clock getMonotonicClock() {
        return this.monotonicClock;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The test uses instanceof on the abstract type, so any other BackendRequest with equal
        // getter results counts as equal to this one.
        if (!(obj instanceof BackendRequest)) {
            return false;
        }
        BackendRequest backendRequest = (BackendRequest) obj;
        return this.context.equals(backendRequest.getContext())
                && this.monotonicClock.equals(backendRequest.getMonotonicClock())
                && this.wallClock.equals(backendRequest.getWallClock())
                && this.backendName.equals(backendRequest.getBackendName());
    }

    @Override
    public final int hashCode() {
        // The context hash h becomes (h^1000003)*1000003, with int overflow wrapping. That value
        // is XORed with the monotonic clock hash and multiplied again, then the same is done for
        // the wall clock. The name hash is XORed last, with no final multiply.
        return ((((((this.context.hashCode() ^ 1000003) * 1000003)
                ^ this.monotonicClock.hashCode()) * 1000003)
                ^ this.wallClock.hashCode()) * 1000003)
                ^ this.backendName.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", ""));
        sb.append(this.context);
        sb.append(StringDecoder.decode("", ""));
        sb.append(this.monotonicClock);
        sb.append(StringDecoder.decode("", ""));
        sb.append(this.wallClock);
        sb.append(StringDecoder.decode("", ""));
        // The builder and the name go to a static helper, and its return value is the whole
        // string.
        return com.applovin.exoplayer2.e.e.h_2.c(sb, this.backendName, "", "");
    }

    /**
     * Public and final: each is set once by the constructor and can also be read directly, without
     * the getters.
     */
    public final String backendName;
    public final Context context;
    public final Clock monotonicClock;
    public final Clock wallClock;
}
