/*
 * Builds a new AdsRuntimeImpl from twelve injected suppliers on each get() call. Eight suppliers
 * are resolved through Supplier.get() or a narrower get() with a cast to the expected type. The
 * context and config suppliers are cast to specific provider types and read through their own
 * getters, and the settings supplier is cast so that its configHolder field can be read directly.
 * Nothing is cached here, so whether the runtimes share dependencies depends only on what the
 * suppliers return.
 */
package app.core2;

import android.content.Context;

public final class AppComponentFactory implements Provider3 {
    public final Supplier contextSource;
    public final Supplier configSource;
    public final Supplier clockSource;
    public final Supplier parserSource;
    public final Supplier serviceSource;
    public final Supplier taskRunnerSource;
    public final Supplier bridgeSource;
    public final Supplier loaderSource;
    public final Supplier sensorSource;
    public final Supplier settingsSource;
    public final Supplier statsSource;
    public final Supplier containerSource;

    /**
     * Arguments bind to fields by position in declaration order. Swapping two suppliers still
     * compiles, but the first get() then fails with a ClassCastException.
     */
    public AppComponentFactory(Supplier supplier, Supplier supplier2, Supplier supplier3, Supplier supplier4, Supplier supplier5, Supplier supplier6, Supplier supplier7, Supplier supplier8, Supplier supplier9, Supplier supplier10, Supplier supplier11, Supplier supplier12) {
        this.contextSource = supplier;
        this.configSource = supplier2;
        this.clockSource = supplier3;
        this.parserSource = supplier4;
        this.serviceSource = supplier5;
        this.taskRunnerSource = supplier6;
        this.bridgeSource = supplier7;
        this.loaderSource = supplier8;
        this.sensorSource = supplier9;
        this.settingsSource = supplier10;
        this.statsSource = supplier11;
        this.containerSource = supplier12;
    }

    @Override
    public final Object get() {
        // The context and config suppliers must be ContextProvider5 and ValueSupplier5 instances,
        // because they are cast rather than called through Supplier.
        Context context = ((ContextProvider5) this.contextSource).getContext();
        AdConfig metadata = ((ValueSupplier5) this.configSource).getValue();
        TimeSource timeSource = (TimeSource) this.clockSource.get();
        JsonResponseParser jsonResponseParser = (JsonResponseParser) this.parserSource.get();
        AdapterStatusManager runtimeService = (AdapterStatusManager) this.serviceSource.get();
        TaskRunner taskRunner = (TaskRunner) this.taskRunnerSource.get();
        DynamiteBridge dynamiteBridge = (DynamiteBridge) this.bridgeSource.get();
        ConfigLoader2 configLoader2 = (ConfigLoader2) this.loaderSource.get();
        SensorStateManager sensorStateManager = (SensorStateManager) this.sensorSource.get();
        // Only the holder's context is used, and it is wrapped in a new ContextHolder for every
        // runtime built.
        ConfigHolder3 configHolder3 = ((ConfigHolderProvider) this.settingsSource).configHolder;
        // Arguments are evaluated left to right, so the stats supplier is resolved before the
        // container lookup. Their order must match the AdsRuntimeImpl constructor.
        return new AdsRuntimeImpl(context, metadata, timeSource, jsonResponseParser, runtimeService, taskRunner, dynamiteBridge, configLoader2, sensorStateManager, new ContextHolder(configHolder3.context), (StatsReporter) this.statsSource.get(), ((AdsContainerProvider) this.containerSource).get());
    }
}
