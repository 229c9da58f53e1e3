/*
 * Holds a given class, with DefaultType.class as the defaultType of every instance.
 */
package app.core2;

public class TypeHolder {
    public final Class type;
    public final Class defaultType;

    public TypeHolder(Class type){
        this.type = type;
        this.defaultType = DefaultType.class;
    }
}
