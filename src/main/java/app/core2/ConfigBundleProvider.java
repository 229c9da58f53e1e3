/*
 * Builds a new EventCache on each get call from four injected suppliers. Each supplier is resolved
 * at call time and its result is cast to the type EventCache expects.
 */
package app.core2;

public final class ConfigBundleProvider implements Provider3 {
  public final Supplier signalsProvider;
  public final Supplier settingsProvider;
  public final Supplier configProvider;
  public final Supplier metadataProvider;

  public ConfigBundleProvider(
      Supplier signalsProvider,
      Supplier settingsProvider,
      Supplier configProvider,
      Supplier metadataProvider) {
    this.signalsProvider = signalsProvider;
    this.settingsProvider = settingsProvider;
    this.configProvider = configProvider;
    this.metadataProvider = metadataProvider;
  }

  @Override
  public final EventCache get() {
    // The suppliers are read in a fixed order: signals, settings, config, metadata. A supplier
    // that returns the wrong type fails here with ClassCastException.
    SignalsSource pseudonymousSignalsExecutor = (SignalsSource) this.signalsProvider.get();
    StorageRepository storage = (StorageRepository) this.settingsProvider.get();
    Logger3 configResponseGenerator = (Logger3) this.configProvider.get();
    ResultHandler2 networkHandicapper = (ResultHandler2) this.metadataProvider.get();
    return new EventCache(
        pseudonymousSignalsExecutor, storage, configResponseGenerator, networkHandicapper);
  }
}
