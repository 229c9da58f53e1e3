/*
 * Keeps DeferredQueryTask entries in insertion order and looks them up by the identity of their
 * AdViewHost. find returns the first match or null. releaseAll releases the listener of every
 * match and reports whether any task matched.
 */
package app.core2;

import java.util.ArrayList;
import java.util.Iterator;

public final class ListenerRegistry2 implements Iterable<DeferredQueryTask> {
    public final ArrayList<DeferredQueryTask> entries = new ArrayList<>();

    @Override
    public final Iterator<DeferredQueryTask> iterator() {
        return this.entries.iterator();
    }

    public final DeferredQueryTask find(AdViewHost host) {
        Iterator it = iterator();
        while (it.hasNext()) {
            DeferredQueryTask task = (DeferredQueryTask) it.next();
            // The match uses reference equality, not equals, so only that exact host object
            // matches.
            if (task.findMatchingItem == host) {
                return task;
            }
        }
        return null;
    }

    public final boolean releaseAll(AdViewHost host) {
        // Matches are collected before any release() call, so the scan over entries finishes
        // before any listener is touched.
        ArrayList arrayList = new ArrayList();
        Iterator it = iterator();
        while (it.hasNext()) {
            DeferredQueryTask task = (DeferredQueryTask) it.next();
            if (task.findMatchingItem == host) {
                arrayList.add(task);
            }
        }
        if (arrayList.isEmpty()) {
            return false;
        }
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            ((DeferredQueryTask) it2.next()).findMatchingListener.release();
        }
        return true;
    }
}
