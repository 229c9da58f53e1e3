/*
 * Content observer that, on any change, clears the parent cache's map and runs its change hook
 * under the cache lock. It then notifies each registered listener while holding the cache's own
 * monitor.
 */
package app.expr;

import android.database.ContentObserver;

import java.util.ArrayList;

public final class ContentChangeObserver extends ContentObserver {
  public final UriSettingsCache parent;

  public ContentChangeObserver(UriSettingsCache parent) {
    super(null);
    this.parent = parent;
  }

  @Override
  public void onChange(boolean selfChange) {
    UriSettingsCache client = this.parent;

    synchronized (client.lock) {
      client.cachedMap = null;
      client.onChange.run();
    }

    // Listeners run after the map has been cleared, so anything they read rebuilds from fresh
    // data.
    synchronized (client) {
      for (TimerTask2 listener : (ArrayList<TimerTask2>) client.listeners) {
        listener.onChange();
      }
    }
  }
}
