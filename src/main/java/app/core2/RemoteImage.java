package app.core2;

import android.os.IInterface;

/** Binder interface of one image of a native ad. */
public interface RemoteImage extends IInterface {
}
