package app.core2;

/** Provides the component service of the module a component was built with. */
public class ComponentModuleProvider implements Provider3 {
    public final ComponentModule module;

    public ComponentModuleProvider(ComponentModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return this.module.component;
    }
}
