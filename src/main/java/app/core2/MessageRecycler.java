package app.core2;

import android.os.Message;

import java.util.ArrayList;
import java.util.Objects;

public final class MessageRecycler implements MarkerInterface3 {

    public Message message;

    public final void send() {
        Message message = this.message;
        Objects.requireNonNull(message);
        message.sendToTarget();
        // Clear any references to any data.
        recycle();
    }

    /**
     * Clears the message and returns this holder to the shared pool while the pool holds fewer
     * than 50 entries.
     */
    public final void recycle() {
        message = null;
        ArrayList list = HandlerMessageSender.messagePool;
        synchronized (list) {
            if (list.size() < 50) {
                list.add(this);
            }
        }
    }

    public MessageRecycler() {
    }

    public MessageRecycler(HandlerMessageSender sender) {
    }

}
