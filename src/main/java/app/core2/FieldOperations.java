/*
 * Abstract access to a list field at a raw offset inside an object: read it, freeze it, or merge
 * another's into it.
 */
package app.core2;

import java.util.List;

public abstract class FieldOperations {
    public abstract List getList(Object obj, long offset);

    public abstract void makeImmutable(Object obj, long offset);

    public abstract void mergeLists(Object obj, Object other, long offset);
}
