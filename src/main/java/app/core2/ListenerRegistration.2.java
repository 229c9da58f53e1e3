package app.core2;

import app.remote2.SdkServices;

public final class ListenerRegistration implements Provider3 {
  public final Supplier primary;

  @Override
  public final Object get() {
    AdEventLogger primaryLogger = (AdEventLogger) primary.get();
    ListeningExecutorService cache = BackgroundExecutors.DEFAULT;
    CodecUtil.checkNotNull(cache);
    AlternateLogger secondary = (AlternateLogger) fallback.get();
    BooleanFlag flag = ConstantTable.c7;
    Boolean enabled = (Boolean) SdkServices.AdSdk.INSTANCE.flags.read(flag);
    if (enabled.booleanValue()) {
      return new PairResult(secondary, cache);
    }
    return new PairResult(primaryLogger, cache);
  }

  public final Supplier fallback;

  public ListenerRegistration(Supplier primary, Supplier fallback) {
    this.primary = primary;
    this.fallback = fallback;
  }
}
