/*
 * An abstract value describing one backend creation: a backend name, a Context and two clocks.
 * BackendRequestImpl supplies null-checked fields and equality by value.
 */
package backend.transport;

import android.content.Context;

import com.google.auto.value.AutoValue;

import strings.StringDecoder;
import app.time.Clock;

@AutoValue
public abstract class BackendRequest {
    public static final int VERSION;

    static {
        VERSION = 0;
        StringDecoder.decode("", "");
    }

    public abstract String getBackendName();

    public abstract Context getContext();

    public abstract Clock getMonotonicClock();

    public abstract Clock getWallClock();
}
