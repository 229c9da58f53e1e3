/*
 * Remote binder interface that declares no methods beyond IInterface.
 */
package app.core2;

import android.os.IInterface;

public interface IRemoteCallback extends IInterface {}
