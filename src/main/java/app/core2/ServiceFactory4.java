/*
 * Provider that builds a new LifecycleSyncer on every get() call, pulling each constructor
 * argument from its own provider. Each result is cast to the expected type, so the providers must
 * come in this order: state holder, encoder, executor, config loader, then clock. A mismatch fails
 * with ClassCastException when get() runs.
 */
package app.core2;

import java.util.concurrent.Executor;

import app.time.Clock;

public final class ServiceFactory4 implements Provider3 {
  public final Provider2 stateHolderProvider, encoderProvider;
  public final Provider2 executorProvider;
  public final Provider2 configLoaderProvider;
  public final Provider2 configProvider;

  @Override
  public final Object get() {
    return new LifecycleSyncer(
        (ScriptEngineHolder) stateHolderProvider.get(),
        (DeviceSignalsEncoder) encoderProvider.get(),
        (Executor) executorProvider.get(),
        (ConfigLoader) configLoaderProvider.get(),
        (Clock) configProvider.get());
  }

  public ServiceFactory4(Provider2 stateHolderProvider, Provider2 encoderProvider,
      Provider2 executorProvider, Provider2 configLoaderProvider, Provider2 configProvider) {
    this.stateHolderProvider = stateHolderProvider;
    this.encoderProvider = encoderProvider;
    this.executorProvider = executorProvider;
    this.configLoaderProvider = configLoaderProvider;
    this.configProvider = configProvider;
  }
}
