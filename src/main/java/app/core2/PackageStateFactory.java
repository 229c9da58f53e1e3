/*
 * Assembles a PackageInfoTask from ten suppliers plus a list from ConfigKeys, reading every value
 * afresh on each get. Most suppliers are read with get. Three are cast to their own provider types
 * (ValueSupplier5, ResponseInfoProvider and ConfigProvider5) and read through those. The executor
 * supplier is not read but wrapped by Providers.asFactory and passed on.
 */
package app.core2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;


import java.util.List;

public final class PackageStateFactory implements Provider3 {
    public final Supplier configSupplier;
    public final Supplier sessionSupplier;
    public final Supplier appInfoSupplier;
    public final Supplier versionSupplier;
    /**
     * Always SharedDefaults.SCHEDULER, set in the constructor rather than passed in.
     */
    public final Supplier defaultScheduler;
    public final Supplier packageInfoSupplier;
    public final Supplier executorSupplier;
    public final Supplier requestSupplier;
    public final Supplier nameSupplier;
    public final Supplier deviceSupplier;
    public final Supplier storageSupplier;

    public PackageStateFactory(Supplier supplier, Supplier supplier2, Supplier supplier3, Supplier supplier4, Supplier supplier5, Supplier supplier6, Supplier supplier7, Supplier supplier8, Supplier supplier9, Supplier supplier10) {
        // The ten arguments fill the fields in order but skip defaultScheduler: the fifth argument
        // goes to packageInfoSupplier, not to the fifth field.
        Supplier serviceFactory = SharedDefaults.SCHEDULER;
        this.configSupplier = supplier;
        this.sessionSupplier = supplier2;
        this.appInfoSupplier = supplier3;
        this.versionSupplier = supplier4;
        this.defaultScheduler = serviceFactory;
        this.packageInfoSupplier = supplier5;
        this.executorSupplier = supplier6;
        this.requestSupplier = supplier7;
        this.nameSupplier = supplier8;
        this.deviceSupplier = supplier9;
        this.storageSupplier = supplier10;
    }

    @Override
    public final PackageInfoTask get() {
        ScheduledTaskHandler2 timer = (ScheduledTaskHandler2) this.configSupplier.get();
        AdConfig config = ((ValueSupplier5) this.sessionSupplier).getValue();
        ApplicationInfo appInfo = (ApplicationInfo) this.appInfoSupplier.get();
        String version = (String) this.versionSupplier.get();
        // This list is read from ConfigKeys on each call rather than from a supplier.
        List signals = ConfigKeys.getPreferredList();
        PackageInfo packageInfo = (PackageInfo) this.packageInfoSupplier.get();
        ObjectFactory factory = Providers.asFactory(this.executorSupplier);
        app.util.PlaybackSession session = ((ResponseInfoProvider) this.requestSupplier).get();
        String name = (String) this.nameSupplier.get();
        SignalCollector4 collector = (SignalCollector4) this.deviceSupplier.get();
        AdRequestConfig request = ((ConfigProvider5) this.storageSupplier).get();
        // Argument order must match PackageInfoTask's constructor; since the fields are all typed
        // Supplier, swapping two constructor arguments shows up only as a ClassCastException here
        // in get.
        return new PackageInfoTask(timer, config, appInfo, version, signals, packageInfo, factory, session, name, collector, request);
    }
}
