/*
 * Updates the shared ClickHandler before any forwarding, so the label, and the timestamp when it
 * parses, are set even when no listener is bound or the send fails.
 */
package app.core2;

import android.os.RemoteException;

import java.util.Map;

/**
 * Reads the timestamp and label from the message extras, then forwards the payload to the bound
 * {@link CustomClickListener}.
 */
public final class PayloadHandler implements MessageHandler {

    public final ClickHandler owner;
    public final CustomClickListener bridge;

    public PayloadHandler(ClickHandler owner, CustomClickListener bridge) {
        this.owner = owner;
        this.bridge = bridge;
    }

    @Override
    public final void handle(Object source, Map extras) {
        try {
            // A missing or non-numeric timestamp throws NumberFormatException; it is logged,
            // owner.timestamp is left unchanged, and the label and payload are still read.
            owner.timestamp = Long.parseLong((String) extras.get(
                    StringTable.MessageBuilder.get("", "")));
        } catch (NumberFormatException badNumber) {
            Logger2.errorChunked(StringTable.MessageBuilder.get("", ""));
        }

        owner.label = (String) extras.get(
                StringTable.MessageBuilder.get("", ""));
        String payload = (String) extras.get(
                StringTable.MessageBuilder.get("", ""));

        // With no listener bound, a warning is logged and the payload is dropped, even though
        // owner has already been updated.
        if (bridge == null) {
            Logger2.warnChunked(StringTable.MessageBuilder.get("", ""));
            return;
        }

        try {
            bridge.sendCommand(payload);
        } catch (RemoteException err) {
            Logger2.warnWithCaller(StringTable.MessageBuilder.get("", ""), err);
        }
    }
}
