/*
 * Builds small report events and sends them as serialized strings through a StringResultCallback.
 * Each send method creates a ReportEvent with a fixed tag and sets the id and a fixed type; some
 * also set an int value. It then hands the event to sendMessage, which serializes once, logs the
 * text in chunks and passes the same text to the transport. A RemoteException from the transport
 * reaches the caller.
 */
package app.core2;

import android.os.RemoteException;

import app.text.MessageBuilder;

public final class EventReporter {
    public final StringResultCallback transport;

    public EventReporter(StringResultCallback stringResultCallback) {
        this.transport = stringResultCallback;
    }

    /**
     * The send methods differ only in their literal tag and type strings and in whether value is
     * set; methods without an int parameter leave value untouched.
     */
    public final void sendLevelAndCount(long id, int value) throws RemoteException {
        ReportEvent event = new ReportEvent(MessageBuilder.a("", ""));
        event.id = id;
        event.type = MessageBuilder.a("", "");
        event.value = value;
        sendMessage(event);
    }

    public final void sendLevel(long id) throws RemoteException {
        ReportEvent event = new ReportEvent(MessageBuilder.a("", ""));
        event.id = id;
        event.type = MessageBuilder.a("", "");
        sendMessage(event);
    }

    public final void sendTick(long id) throws RemoteException {
        ReportEvent event = new ReportEvent(MessageBuilder.a("", ""));
        event.id = id;
        event.type = MessageBuilder.a("", "");
        sendMessage(event);
    }

    public final void sendMark(long id) throws RemoteException {
        ReportEvent event = new ReportEvent(MessageBuilder.a("", ""));
        event.id = id;
        event.type = MessageBuilder.a("", "");
        sendMessage(event);
    }

    public final void sendLevelAndSlot(long id, int value) throws RemoteException {
        ReportEvent event = new ReportEvent(MessageBuilder.a("", ""));
        event.id = id;
        event.type = MessageBuilder.a("", "");
        event.value = value;
        sendMessage(event);
    }

    public final void sendRateAndSlot(long id, int value) throws RemoteException {
        ReportEvent event = new ReportEvent(MessageBuilder.a("", ""));
        event.id = id;
        event.type = MessageBuilder.a("", "");
        event.value = value;
        sendMessage(event);
    }

    public final void sendRate(long id) throws RemoteException {
        ReportEvent event = new ReportEvent(MessageBuilder.a("", ""));
        event.id = id;
        event.type = MessageBuilder.a("", "");
        sendMessage(event);
    }

    public final void sendMessage(ReportEvent event) throws RemoteException {
        // Serializing before logging means the log shows exactly the string that the transport
        // receives.
        String serialized = ReportEvent.serialize(event);
        Logger2.infoChunked(MessageBuilder.a("", "").concat(serialized));
        this.transport.onStringResult(serialized);
    }
}
