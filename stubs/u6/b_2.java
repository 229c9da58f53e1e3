// Stands in for the synchronization guard of Google's data transport library (SynchronizationGuard, minified to u6.b),
// not in the project: the shape of a step run while the guard is held. Data transport is a service absent here.
package u6;

public interface b_2 {

    /** A step run under the guard; answers its result. */
    interface a_2<T> {
        T b();
    }
}
