package app.core2;

import android.os.Parcel;
import android.os.SystemClock;

/**
 * The binder callback one mediation adapter's initialization answers on (2: ready, 3: failed with a message): the
 * answer goes to the manager's adapter states and to the adapter's trace, and completes its future.
 */
public final class AdapterInitCallback extends RemoteStub2 implements EventData2 {
    public final AdapterInitManager runner;
    public final Object lock;
    public final String adapterName;
    public final long startTime;
    public final EventBuilder trace;
    public final Completer future;

    public AdapterInitCallback(AdapterInitManager runner, Object lock, String adapterName, long startTime,
            EventBuilder trace, Completer future) {
        super(StringTable.MessageBuilder.decode("", ""));
        this.runner = runner;
        this.lock = lock;
        this.adapterName = adapterName;
        this.startTime = startTime;
        this.trace = trace;
        this.future = future;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code == 2) {
            disconnect();
        } else if (code == 3) {
            sendMessage(data.readString());
        } else {
            return false;
        }
        reply.writeNoException();
        return true;
    }

    /** The adapter is ready. */
    @Override
    public final void disconnect() {
        finish(true, "");
    }

    /** The adapter failed to start, for the given reason. */
    @Override
    public final void sendMessage(String message) {
        finish(false, message);
    }

    private void finish(boolean ready, String message) {
        synchronized (this.lock) {
            if (this.future.isDone()) {
                return;
            }
            this.runner.setState(this.adapterName, ready, message,
                    (int) (SystemClock.elapsedRealtime() - this.startTime));
            if (!ready) {
                this.trace.setErrorMessage(message);
            }
            this.trace.setSuccess(ready);
            this.runner.reporter.recordEvent(this.trace.snapshot());
            this.future.set(Boolean.valueOf(ready));
        }
    }
}
