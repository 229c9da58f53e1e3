// Stands in for the event store's clean-up of Google's data transport library (minified to t6.d), not in the
// project. Data transport is a service that is absent here: no event is stored, so none is too old to keep.
package t6;

public interface d_2 {

    /** Drops the stored events too old to send; answers how many were dropped. */
    int r();
}
