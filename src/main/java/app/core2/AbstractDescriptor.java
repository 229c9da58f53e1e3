/*
 * Abstract pair of a string label and an integer count, both supplied by subclasses.
 */
package app.core2;

public abstract class AbstractDescriptor {
    public abstract String getLabel();

    public abstract int getCount();
}
