/*
 * Builds registry Components published under Key.class. createKey wraps a ComponentKey with a
 * fixed name and value in a ConstantFactory. createComponent declares a required Context
 * dependency and leaves the value to a ComponentCreator, which runs the given KeyResolver when the
 * component is created.
 */
package app.component;

import android.content.Context;

import registry.Component;
import registry.ConstantFactory;
import registry.Dependency;

public final class ComponentDefinitions {
    public interface KeyResolver<T> {
        String resolve(T input);
    }

    public static Component<?> createKey(String name, String value) {
        ComponentKey key = new ComponentKey(name, value);
        Component.Builder builder = Component.builder(Key.class);
        builder.type = 1;
        builder.factory(new ConstantFactory(key));
        return builder.build();
    }

    public static Component<?> createComponent(String name, KeyResolver<Context> resolver) {
        Component.Builder builder = Component.builder(Key.class);
        builder.type = 1;
        builder.add(Dependency.required(Context.class));
        builder.factory(new ComponentCreator(name, resolver));
        return builder.build();
    }
}
