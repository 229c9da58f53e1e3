/*
 * Marker interface that adds no methods to IInterface.
 */
package app.core2;

import android.os.IInterface;

public interface RemoteMarker extends IInterface {
}
