/*
 * Provider that builds the result source on each get: a TieredRequestHandler over a cache and a
 * background task loader when the timeout flag is positive and the gating allows it, and otherwise
 * a plain ResultHolder2. The three suppliers are read on every call. The ad config comes either
 * from getConfig or from the store's cachedConfig field read under its lock, depending on flag f5.
 */
package app.core2;

import android.content.Context;

import ads.webview.AppGlobals;
import app.remote2.AdSdk;

public final class PlatformProviderFactory implements Provider3 {
  public final Supplier contextSupplier;
  public final Supplier taskSupplier;
  public final Supplier factorySupplier;

  @Override
  public final ResultSource get() {
    Context context = (Context) contextSupplier.get();
    TaskHolder taskHolder = (TaskHolder) taskSupplier.get();
    ProcessorFactory factory = (ProcessorFactory) factorySupplier.get();
    BooleanFlag flag = ConstantTable.f5;
    AdSdk adSdk = AdSdk.INSTANCE;
    AdConfig2 adConfig;
    if ((Boolean) adSdk.flags.get(flag)) {
      adConfig = ((app.util.SettingsStore) AppGlobals.AdServices.INSTANCE.settingsProvider.get()).getConfig();
    } else {
      app.util.SettingsStore store = (app.util.SettingsStore) AppGlobals.AdServices.INSTANCE.settingsProvider.get();
      synchronized (store.lock) {
        adConfig = store.cachedConfig;
      }
    }
    // A null config counts as not partial.
    boolean partialMode = (adConfig != null && adConfig.optionEnabled);
    IntPreference preference = ConstantTable.h5;
    Integer timeout = (Integer) adSdk.flags.get(preference);
    // A zero or negative timeout flag skips the tiered handler and falls through to ResultHolder2.
    if (timeout.intValue() > 0) {
      BooleanFlag gate = ConstantTable.e5;
      // With the gate flag off, the tiered path is always taken; with it on, only in partial mode.
      if (!((Boolean) adSdk.flags.get(gate)) || partialMode) {
        RequestLoader loader = new RequestLoader();
        ProcessorBundle helper = factory.create(ProcessorKind.STANDARD, context, taskHolder, new PreloadContext(loader));
        ListeningExecutorService executor = BackgroundExecutors.DEFAULT;
        // The same default executor serves the task loader and the handler, and helper.source must
        // be an ImpressionCache for the cast to succeed.
        return new TieredRequestHandler(new CachingLoader(new ResultHolder2()), new TaskLoader(helper.source, executor), helper.monitor, ((ImpressionCache) helper.source).config.label, executor);
      }
    }
    return new ResultHolder2();
  }

  public PlatformProviderFactory(Supplier supplier1, Supplier supplier2, Supplier supplier3) {
    this.contextSupplier = supplier1;
    this.taskSupplier = supplier2;
    this.factorySupplier = supplier3;
  }
}
