/*
 * Abstract Serializable value source whose get and isResolved are left to subclasses.
 */
package app.expr;

import java.io.Serializable;

public abstract class LazyValue implements Serializable {
    public abstract Object get();

    public abstract boolean isResolved();
}
