/*
 * A MessageBuilder seeded with a fresh CacheEntry2; both constructors do the same.
 */
package app.core2;

public final class DefaultOptions extends MessageBuilder implements DescriptorSource {
  public DefaultOptions() {
    super(CacheEntry2.create());
  }

  public DefaultOptions(TraceHelper traceHelper) {
    super(CacheEntry2.create());
  }
}
