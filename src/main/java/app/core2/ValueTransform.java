/*
 * Serializable base type whose subclasses expose a wrapped value and map themselves through a
 * Mapper.
 */
package app.core2;

import java.io.Serializable;

public abstract class ValueTransform implements Serializable {
    public abstract Object unwrap();

    public abstract ValueTransform resolve(Mapper mapper);
}
