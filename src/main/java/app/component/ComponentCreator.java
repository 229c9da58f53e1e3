/*
 * Factory that ComponentDefinitions.createComponent registers. When the container creates the
 * component, it fetches the Context from the container and returns a ComponentKey pairing the
 * stored name with the string that keyResolver derives from that Context.
 */
package app.component;

import android.content.Context;

import registry.ComponentContainer;
import registry.ComponentRegistrar;
import registry.ResolveRequest;

public final class ComponentCreator implements ComponentRegistrar {
    public final String componentName;
    public final ComponentDefinitions.KeyResolver keyResolver;

    @Override
    public final Object create(ComponentContainer container) {
        ResolveRequest containerResolver = (ResolveRequest) container;
        return new ComponentKey(this.componentName, this.keyResolver.resolve((Context) containerResolver.get(Context.class)));
    }

    public ComponentCreator(String componentName, ComponentDefinitions.KeyResolver keyResolver) {
        this.componentName = componentName;
        this.keyResolver = keyResolver;
    }
}
