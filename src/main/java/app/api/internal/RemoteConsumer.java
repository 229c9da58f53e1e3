/*
 * Two-argument consumer whose accept may throw RemoteException; ApiMethod.Builder uses it.
 */
package app.api.internal;

import android.os.RemoteException;

public interface RemoteConsumer<A, B> {
  void accept(A first, B second) throws RemoteException;
}
