// Stand-in for Firebase's component registry (registry.*): a component names the type it provides, the types it
// needs and the factory that makes it.
package registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Component<T> {
    public final Class<T> providedType;
    public final List<Dependency> dependencies;
    public final int type;
    public final ComponentRegistrar factory;

    private Component(Class<T> providedType, List<Dependency> dependencies, int type, ComponentRegistrar factory) {
        this.providedType = providedType;
        this.dependencies = Collections.unmodifiableList(dependencies);
        this.type = type;
        this.factory = factory;
    }

    public static <T> Builder<T> builder(Class<T> providedType) {
        return new Builder<>(providedType);
    }

    public static final class Builder<T> {
        private final Class<T> providedType;
        private final List<Dependency> dependencies = new ArrayList<>();
        private ComponentRegistrar factory;
        /** 0: a plain component, 1: one of a set of values. */
        public int type;

        Builder(Class<T> providedType) {
            this.providedType = providedType;
        }

        /**
         * Keeps duplicates and accepts a dependency on the provided type itself; Firebase's
         * builder holds a set and throws IllegalArgumentException on that self-dependency.
         */
        public Builder<T> add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Builder<T> factory(ComponentRegistrar factory) {
            this.factory = factory;
            return this;
        }

        public Component<T> build() {
            if (factory == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            return new Component<>(providedType, dependencies, type, factory);
        }
    }
}
