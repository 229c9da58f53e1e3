package app.core2;

import android.os.IInterface;

/** Binder interface of the service ProxyClient connects to. */
public interface ProxyService extends IInterface {
}
