// Stands in for the dropped-event record of Google's data transport library (LogEventDropped, minified to p6.c), not
// in the project. Data transport (the upload of logged events) is a service that is absent here.
package p6;

public final class c_2 {

    private c_2() {
    }

    /**
     * Why events were dropped. Only the two reasons its callers name are here; which reasons they are is not known
     * from the callers.
     */
    public enum a_2 {
        e,
        i
    }
}
