/*
 * Reads the trusted field of the consumer's target, cast to RequestParcel, fresh on each get call.
 */
package app.core2;

public final class ConfigSupplier2
    implements Provider3 {

  @Override
  public final Object get() {
    return ((RequestParcel)
        this.consumer.target).trusted;
  }

  public final IndexedConsumer consumer;

  public ConfigSupplier2(IndexedConsumer consumer) {
    super();
    this.consumer = consumer;
  }
}
