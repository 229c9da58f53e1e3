/*
 * Runnable that initializes an adapter through the connection's delegate, passing a wrapped
 * context, the listener and the name list. The context comes from the manager's context reference,
 * with the application context used when that reference yields null. Any throwable from
 * initialization is wrapped and reported to the listener as a message built around errorPrefix; a
 * RemoteException from that report is only logged.
 */
package app.core2;

import android.content.Context;
import android.os.RemoteException;

import java.util.List;
import java.util.Objects;

import app.wrapper.ObjectWrapper2;
import app.text.MessageBuilder;

public final class RegistrationTask implements Runnable {
    public RegistrationTask(AdapterInitManager manager, SafeFlagAccessor connection, EventData2 listener, List names,
            String errorPrefix) {
        this.manager = manager;
        this.connection = connection;
        this.listener = listener;
        this.names = names;
        this.errorPrefix = errorPrefix;
    }

    public final AdapterInitManager manager;
    public final SafeFlagAccessor connection;
    public final EventData2 listener;
    public final List names;
    public final String errorPrefix;

    @Override
    public final void run() {
        AdapterInitManager manager = this.manager;
        SafeFlagAccessor connection = this.connection;
        EventData2 listener = this.listener;
        List names = this.names;
        String errorPrefix = this.errorPrefix;
        Objects.requireNonNull(manager);
        try {
            // The reference can yield null, which is why the application context is the fallback
            // below.
            Context context = (Context) manager.contextRef.get();
            if (context == null) {
                context = manager.appContext;
            }
            Objects.requireNonNull(connection);
            try {
                connection.delegate.initialize2(new ObjectWrapper2<>(context), listener, names);
            } catch (Throwable e) {
                // Wrapping funnels every failure of initialize2 into the single catch below.
                throw new WrappedException4(e);
            }
        } catch (WrappedException4 e) {
            try {
                // The listener receives errorPrefix between two fixed message parts.
                listener.sendMessage(MessageBuilder.build("", "") + errorPrefix + MessageBuilder.build("", ""));
            } catch (RemoteException e2) {
                Logger2.errorWithThrowable("", e2);
            }
        }
    }
}
