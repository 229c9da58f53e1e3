// Stand-in for the ads SDK's work-module factory (modules.ModuleFactory), a package the first commit doesn't hold.
// The graph builds it from the work, context and executor providers; it hands on the work provider's value.
package modules;

import app.core2.Provider3;
import app.core2.Supplier;

public final class ModuleFactory implements Provider3 {
    public final Supplier work;
    public final Supplier context;
    public final Object executor;
    public final int kind;

    public ModuleFactory(Supplier work, Supplier context, Object executor, int kind) {
        this.work = work;
        this.context = context;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return this.work.get();
    }
}
