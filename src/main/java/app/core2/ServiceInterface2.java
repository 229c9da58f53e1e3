/*
 * Binder interface type that declares no members beyond those of IInterface.
 */
package app.core2;

import android.os.IInterface;

public interface ServiceInterface2 extends IInterface {
}
