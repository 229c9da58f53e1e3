package app.core2;

/** The module a component is built with: the component service it provides. */
public class ComponentModule {
    public final ComponentService component;

    public ComponentModule(ComponentService component) {
        this.component = component;
    }
}
