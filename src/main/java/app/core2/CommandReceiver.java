package app.core2;

import android.os.IInterface;

/** Told of a Command binder across the binder (transaction 1); AbstractStub is its service side. */
public interface CommandReceiver extends IInterface {
    void onCommand(Command command);
}
