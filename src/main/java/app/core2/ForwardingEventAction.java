/*
 * Holds a metadata event and, when accepted, calls onMetadata with the stored target, key and
 * value on the listener it is given.
 */
package app.core2;

public final class ForwardingEventAction implements Accepter {
  public final Metadata target;
  public final String key;
  public final String value;

  public ForwardingEventAction(Metadata target, String key, String value) {
    this.target = target;
    this.key = key;
    this.value = value;
  }

  /**
   * The listener is cast to EventListener, so passing any other type throws ClassCastException.
   */
  @Override
  public final void accept(Object listener) {
    Metadata target = this.target;
    String key = this.key;
    String value = this.value;
    ((EventListener) listener).onMetadata(target, key, value);
  }
}
