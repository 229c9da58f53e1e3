package app.core2;

import android.os.IInterface;

/** A remote command callback that the ad service hands over a binder; its callers only pass it on. */
public interface Command extends IInterface {
}
