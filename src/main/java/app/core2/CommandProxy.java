package app.core2;

import android.os.IBinder;

import app.strings.StringTable;

/** Client side of a {@link Command} binder received from another process. */
public final class CommandProxy extends RemoteProxy4 implements Command {
    public CommandProxy(IBinder binder) {
        super(binder, StringTable.decode("", ""));
    }
}
