/*
 * Static helpers that merge one ProtoMap into another for message code.
 */
package app.expr;

import java.util.Iterator;
import java.util.Map;

public final class MapMerger {
    public static final void mergeFromEntries(Object obj, Object obj2) {
        ProtoMap protoMap = (ProtoMap) obj;
        ProtoMapValue protoMapValue = (ProtoMapValue) obj2;
        if (!protoMap.isEmpty()) {
            Iterator it = protoMap.entrySet().iterator();
            if (it.hasNext()) {
                Map.Entry entry = (Map.Entry)it.next();
                entry.getKey();
                entry.getValue();
                throw null;
            }
        }
    }

    /**
     * Returns the first map untouched when the second is empty. Otherwise a first map whose
     * mutable flag is false is swapped for a new ProtoMap, empty or copied from it, and the second
     * map's entries are put in. Callers must therefore use the returned map rather than rely on
     * the argument.
     */
    public static final Object mergeFromMaps(Object obj, Object obj2) {
        ProtoMap protoMap = (ProtoMap) obj;
        ProtoMap protoMap2 = (ProtoMap) obj2;
        if (!protoMap2.isEmpty()) {
            if (!protoMap.mutable) {
                protoMap = protoMap.isEmpty() ? new ProtoMap() : new ProtoMap(protoMap);
            }
            protoMap.makeImmutable();
            if (!protoMap2.isEmpty()) {
                protoMap.putAll((Map)protoMap2);
            }
        }
        return protoMap;
    }
}
