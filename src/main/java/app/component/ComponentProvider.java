package app.component;

import java.util.Set;

/** Publishes the library versions of the components, with the process-wide registrar's. */
public final class ComponentProvider {
    public final Set versions;
    public final ComponentFactory registrar;

    public ComponentProvider(Set versions, ComponentFactory registrar) {
        this.versions = versions;
        this.registrar = registrar;
    }
}
