/*
 * Interface combining AdClickListener and AdEventSource with no methods of its own.
 */
package app.core2;

import app.remote2.AdClickListener;

public interface ListenableSource extends AdClickListener, AdEventSource {
}
