/*
 * Provider3 that reads the owner's adConfig on every call and passes it through
 * CodecUtil.checkNotNull. get, getConfig and getValue all return that same value.
 */
package app.core2;

public final class ValueSupplier5 implements Provider3 {
  public final ConfigHolder3 owner;

  public ValueSupplier5(ConfigHolder3 owner) {
    this.owner = owner;
  }

  @Override
  public final Object get() {
    AdConfig result = this.owner.adConfig;
    CodecUtil.checkNotNull(result);
    return result;
  }

  public final AdConfig getConfig() {
    AdConfig result = this.owner.adConfig;
    CodecUtil.checkNotNull(result);
    return result;
  }

  public final AdConfig getValue() {
    return getConfig();
  }
}
