/*
 * Wraps a Class object as a TypeHolder by handing it to the superclass.
 */
package app.core2;

public final class ClassReference extends TypeHolder {

    public ClassReference(Class kind) {
        super(kind);
    }
}
