/*
 * Delivers one event to each Keyed holder whose flagB is unset. For each one it records the code
 * unless it is -1, sets flagA, and passes the holder's key to the callback. CopyOnWriteArraySet
 * iteration uses a snapshot, so changes made during run() are missed.
 */
package app.core2;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerNotifier implements Runnable {

  public final CopyOnWriteArraySet listeners;
  public final int eventCode;
  public final ResultCallback2 eventAction;

  public ListenerNotifier(CopyOnWriteArraySet listeners, int eventCode, ResultCallback2 eventAction) {
    this.listeners = listeners;
    this.eventCode = eventCode;
    this.eventAction = eventAction;
  }

  @Override
  public final void run() {
    CopyOnWriteArraySet snapshot = listeners;
    int code = eventCode;
    ResultCallback2 action = eventAction;
    for (Keyed holder : (CopyOnWriteArraySet<Keyed>) snapshot) {
      if (!holder.flagB) {
        if (code != -1) {
          holder.store.add(code);
        }
        holder.flagA = true;
        action.onResult(holder.key);
      }
    }
  }
}
