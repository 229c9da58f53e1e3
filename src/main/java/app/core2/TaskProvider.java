/*
 * Builds one of two objects according to kind, each using the shared background executor, which
 * NullChecks.require checks first. Kind 0 returns a ListenerRegistration over either the default
 * or the alternate source, picked by a flag. Any other kind returns an AsyncLoader built from the
 * executor and a request config.
 */
package app.core2;

import app.core2.ShaderRepository;

public final class TaskProvider implements Provider3 {
    public final int kind;
    public final Supplier primarySupplier;
    public final Supplier secondarySupplier;
    public final Supplier tertiarySupplier;

    public TaskProvider(Supplier supplier, Supplier supplier2, Supplier supplier3, int kind) {
        this.kind = kind;
        this.primarySupplier = supplier;
        this.secondarySupplier = supplier2;
        this.tertiarySupplier = supplier3;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // Both sources are fetched before the flag is read, so each supplier's get runs
                // even for the source that goes unused.
                DefaultSource defaultSource = (DefaultSource) this.primarySupplier.get();
                ListeningExecutorService executor = BackgroundExecutors.executor;
                NullChecks.require(executor);
                AlternateSource alternateSource = (AlternateSource) this.tertiarySupplier.get();
                // The flag value is unboxed directly, so a missing entry that yields null would
                // throw NullPointerException here.
                return ((Boolean) ShaderRepository.instance.flags.get(ConstantTable.SECONDARY_SOURCE_ENABLED)).booleanValue() ? new ListenerRegistration(alternateSource, executor) : new ListenerRegistration(defaultSource, executor);
            }
            default: {
                ListeningExecutorService executor = BackgroundExecutors.executor;
                NullChecks.require(executor);
                // The supplier object itself is cast to ConfigProvider5, so any other supplier
                // type fails here with a ClassCastException.
                AdRequestConfig config = ((ConfigProvider5) this.secondarySupplier).get();
                // evaluated for its side effects only
                LoaderInput input = (LoaderInput) this.tertiarySupplier.get();
                return new AsyncLoader(executor, config);
            }
        }
    }
}
