package app.core2;

import android.content.Context;

import ads.webview.AppGlobals;
import app.remote2.SdkServices;

public final class PlatformProviderFactory implements Provider3 {
  public final Supplier contextSupplier;
  public final Supplier taskSupplier;
  public final Supplier factorySupplier;

  @Override
  public final RequestHandler get() {
    Context context = (Context) contextSupplier.get();
    TaskHolder taskHolder = (TaskHolder) taskSupplier.get();
    ProcessorFactory factory = (ProcessorFactory) factorySupplier.get();
    BooleanFlag flag = ConstantTable.f5;
    SdkServices.AdSdk adSdk = SdkServices.AdSdk.INSTANCE;
    AdConfig2 adConfig;
    if ((Boolean) adSdk.flags.read(flag)) {
      adConfig = ((app.util.SettingsStore) AppGlobals.AdServices.INSTANCE.settings.current()).loadConfig();
    } else {
      app.util.SettingsStore store = (app.util.SettingsStore) AppGlobals.AdServices.INSTANCE.settings.current();
      synchronized (store.lock) {
        adConfig = store.config;
      }
    }
    boolean partialMode = (adConfig != null && adConfig.partial);
    IntPreference preference = ConstantTable.h5;
    Integer timeout = (Integer) adSdk.flags.read(preference);
    if (timeout.intValue() > 0) {
      BooleanFlag gate = ConstantTable.e5;
      if (!((Boolean) adSdk.flags.read(gate)) || partialMode) {
        RequestLoader loader = new RequestLoader();
        ProcessorBundle helper = factory.create(ProcessorKind.STANDARD, context, taskHolder, new IndexedCallback(loader, 5));
        ListeningExecutorService executor = BackgroundExecutors.DEFAULT;
        return new TieredRequestHandler(new CachingLoader(new ResultHolder2()), new TaskLoader(helper.source, executor), helper.monitor, ((ImpressionCache) helper.source).options.capacity, executor);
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
