// Stands in for the transport context of Google's data transport library (TransportContext, minified to m6.p), not in
// the project: the backend a logged event goes to. Data transport is a service that is absent here.
package m6;

public final class p_2 {

    /** The backend's name. */
    public final String a;

    public p_2(String backendName) {
        this.a = backendName;
    }
}
