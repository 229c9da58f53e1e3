/*
 * Binder interface with a single remote call that sends one Bundle and receives a Bundle in reply.
 */
package app.expr;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleService extends IInterface {
  Bundle exchangeBundle(Bundle in) throws RemoteException;
}
