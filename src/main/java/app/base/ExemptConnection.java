package app.base;

import android.content.ServiceConnection;

/** A connection that ConnectionTracker binds and unbinds as it is, without keeping it in its table. */
public interface ExemptConnection extends ServiceConnection {
}
