/*
 * Fetches advertising-ID info and settles a Completer with the outcome: the info on success, or
 * the caught exception on failure, which is then also logged. The task holds only the context and
 * completer given at construction.
 */
package app.core2;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import app.common.ServiceRepairableException;
import app.common.ServiceUnavailableException;
import app.strings.StringDecoder;

import java.io.IOException;

public final class AdvertisingIdTask implements Runnable {
    public final Context context;
    public final Completer callback;

    @Override
    public final void run() {
        try {
            this.callback.complete(AdvertisingIdClient.getAdvertisingIdInfo(this.context));
        } catch (IOException | IllegalStateException | ServiceUnavailableException | ServiceRepairableException e) {
            // The completer is failed before logging, so anyone waiting on it is released even if
            // logging throws.
            this.callback.completeExceptionally(e);
            Logger2.errorWithThrowable(StringDecoder.decode("", ""), e);
        }
    }

    public AdvertisingIdTask(Context context, Completer completer) {
        this.context = context;
        this.callback = completer;
    }
}
