/*
 * Base for a unit of work queued on a ServiceClient. payload starts non-null and done starts
 * false. CallbackHandler dispatches or cancels the request and then calls release.
 */
package app.base;

public abstract class PendingRequest {
  public final ServiceClient owner;
  public Object payload;
  public boolean done;

  public PendingRequest(ServiceClient bVar) {
    this.owner = bVar;
    Boolean bool = Boolean.TRUE;
    this.payload = bool;
    this.done = false;
  }

  public abstract void dispatch();

  public abstract void cancel();

  /**
   * payload is cleared under this object's lock, matching CallbackHandler's read. The
   * subscriptions lock is taken only afterwards, so the two locks are never held together.
   */
  public final void release() {
    synchronized (this) {
      this.payload = null;
    }
    synchronized (this.owner.subscriptions) {
      this.owner.subscriptions.remove(this);
    }
  }
}
