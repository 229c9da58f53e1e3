package app.core2;

import android.os.HandlerThread;

/** The player's playback thread side that PlayerMessage posts to (message 14): its thread, its handler, and whether it is released. */
public class MessageTarget {
    public boolean released;
    public HandlerThread thread;
    public HandlerWrapper handler;
}
