/*
 * Pairs a declared type with an adapter type that is always TaskCounter.class.
 */
package app.core2;

public class TypeAdapterBinding {
    public final Class adapterType;
    public final Class declaredType;

    public TypeAdapterBinding(Class declaredType) {
        this.declaredType = declaredType;
        this.adapterType = TaskCounter.class;
    }
}
