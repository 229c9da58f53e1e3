package app.core2;

import android.os.IInterface;

/** The binder callback a remote adapter reports a full-screen (app-open or splash) ad's load through. */
public interface FullScreenCallback extends IInterface {
}
