package app.core2;

import android.os.IInterface;

/** An ad's metadata as it crosses the binder to a remote listener. */
public interface Metadata extends IInterface {
}
