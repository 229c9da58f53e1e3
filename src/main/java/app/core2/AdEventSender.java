/*
 * Sends one byte payload through a ServiceConnector's binder. flush either posts TaskRunner2 mode
 * 1 to the connector's executor or sends on the calling thread, depending on the async-logging
 * flag. sendNow does nothing unless the connector is bound. When bound, it sends the payload, sets
 * level 0, sets the current flags, then resets and stops the binder.
 */
package app.core2;

import android.os.RemoteException;

import app.remote2.AdSdk;
import app.text.StringTable;

public final class AdEventSender {
    public final ServiceConnector sender;
    public final byte[] payload;
    /**
     * Passed to the binder by sendNow, so set it before calling flush.
     */
    public int flags;

    public AdEventSender(ServiceConnector target, byte[] bytes) {
        this.sender = target;
        this.payload = bytes;
    }

    public final synchronized void flush() {
        if (((Boolean)AdSdk.instance.flagStore.get(ConstantTable.asyncLoggingEnabled)).booleanValue()) {
            this.sender.executor.execute(new TaskRunner2(this, 1));
        } else {
            this.sendNow();
        }
    }

    public final synchronized void sendNow() {
        try {
            if (this.sender.bound) {
                this.sender.binder.sendPayload(this.payload);
                this.sender.binder.setLevel(0);
                this.sender.binder.setFlag(this.flags);
                this.sender.binder.reset();
                this.sender.binder.stop();
            }
        } catch (RemoteException deadObjectException) {
            // A failed remote call is logged and swallowed, so the remaining binder calls after
            // the failing one are skipped.
            Logger2.debugWithThrowable(StringTable.get("", ""), deadObjectException);
        }
    }
}
