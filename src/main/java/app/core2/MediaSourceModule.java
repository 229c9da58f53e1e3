/*
 * Wires a graph of providers for media source bindings in one constructor and keeps each one as a
 * final field. AdsContainer feeds the config, session, string and result providers, and
 * ConfigMarker supplies the listener providers plus the context, clock and task sources.
 * SessionOptions feeds the ads factory and settings store, while AdsRuntimeConfig contributes only
 * its task executor. Later providers take earlier fields as constructor arguments, so the
 * assignment order is a dependency order that ends in eventProvider.
 */
package app.core2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


/**
 * Builds and holds the providers for media source bindings.
 */
public final class MediaSourceModule {

    public final ConfigProvider3 configProvider;
    public final SessionProvider sessionProvider;
    public final SetMerger firstSetMerger;
    public final Provider2 firstSupplier;
    public final SetMerger secondSetMerger;
    public final Provider2 secondSupplier;
    public final StringProvider2 stringProvider;
    public final ResultSupplier3 resultSupplier;
    public final ResultFactory resultFactory;
    public final Provider2 thirdSupplier;
    public final SetMerger thirdSetMerger;
    public final SetSupplier setSupplier;
    public final BindingProvider bindingProvider;
    public final AdsFactoryProvider adsFactory;
    public final SettingsStoreProvider settingsStore;
    public final Provider2 eventProvider;

    /**
     * @param settings              An {@link AdsRuntimeConfig}.
     * @param config                A {@link ConfigMarker}.
     * @param applicationIdProvider An {@link AdsContainer}.
     * @param timeSource            A {@link SessionOptions}.
     */
    public MediaSourceModule(
            AdsRuntimeConfig settings,
            ConfigMarker config,
            AdsContainer applicationIdProvider,
            SessionOptions timeSource) {
        this.configProvider = new ConfigProvider3(applicationIdProvider);
        this.sessionProvider = new SessionProvider(applicationIdProvider);
        int size = SetMerger.DEFAULT_SIZE;
        List first = Collections.emptyList();
        List second = new ArrayList<>(2);
        second.add(config.loadListenersProvider);
        second.add(config.renderListenersProvider);
        // The first merger gets no single-item providers, only the load and render listener
        // collection providers.
        this.firstSetMerger = new SetMerger(first, second);
        this.firstSupplier = DoubleCheck.provider(new ProviderFactory9(
                this.firstSetMerger, 1));
        // List capacities match the number of providers added: four single click, impression,
        // close and leave providers, and three matching collection providers.
        List third = new ArrayList<>(4);
        List fourth = new ArrayList<>(3);
        third.add(config.clickListenerProvider);
        third.add(config.impressionListenerProvider);
        third.add(config.closeListenerProvider);
        fourth.add(config.clickListenersProvider);
        fourth.add(config.impressionListenersProvider);
        fourth.add(config.closeListenersProvider);
        // The leave provider goes into third after the close provider, so it sits last in that
        // list.
        third.add(config.leaveListenerProvider);
        this.secondSetMerger = new SetMerger(third, fourth);
        // The two ProviderFactory9 wrappers differ only in their trailing int: 1 for the first
        // merger and 0 for the second.
        this.secondSupplier = DoubleCheck.provider(new ProviderFactory9(this.secondSetMerger, 0));
        this.stringProvider = new StringProvider2(applicationIdProvider);
        this.resultSupplier = new ResultSupplier3(applicationIdProvider);
        Provider2 contextSource = config.contextSource;
        Provider2 clockSource = config.clockSource;
        // Must come after the session, string and result providers, which it takes as arguments
        // along with the context and clock sources.
        this.resultFactory = new ResultFactory(this.sessionProvider, this.stringProvider, contextSource, this.resultSupplier, clockSource);
        this.thirdSupplier = DoubleCheck.provider(Mp4Sniffer.keyset);
        List fifth = new ArrayList<>(1);
        List sixth = new ArrayList<>(1);
        sixth.add(config.adEventListenersProvider);
        fifth.add(config.adEventListenerProvider);
        this.thirdSetMerger = new SetMerger(fifth, sixth);
        this.setSupplier =
                new SetSupplier(this.thirdSetMerger);
        TaskSource taskSource = config.taskSource;
        // Takes nearly every provider built so far, so it is assigned after all of them and before
        // eventProvider.
        this.bindingProvider =
                new BindingProvider(
                        this.configProvider, this.sessionProvider, this.firstSupplier, this.secondSupplier, taskSource, this.resultFactory, this.thirdSupplier, this.setSupplier);
        this.adsFactory = new AdsFactoryProvider(timeSource);
        this.settingsStore = new SettingsStoreProvider(timeSource);
        Provider2 taskExecutor = settings.taskExecutorProvider;
        // Final step: combines the binding provider, the ads factory, the settings store and the
        // runtime task executor, wrapped through DoubleCheck.provider like the first two
        // suppliers.
        this.eventProvider =
                DoubleCheck.provider(
                        new EventTaskFactory(
                                this.bindingProvider, this.adsFactory, this.settingsStore, taskExecutor));
    }
}
