package app.core2;

import android.os.IInterface;

/** A native ad's assets across the binder, as RemoteStub serves them (its calls go by transaction code). */
public interface NativeAssetsInterface extends IInterface {
}
