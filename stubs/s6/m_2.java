// Stands in for the uploader of Google's data transport library (Uploader, minified to s6.m), not in the project. Data
// transport is a service that is absent here: nothing is uploaded. It names the event store (c) and the store of
// dropped-event counts (i), one store here.
package s6;

public class m_2 {

    public final t6.v_2 c;
    public final t6.v_2 i;

    public m_2(t6.v_2 store) {
        this.c = store;
        this.i = store;
    }
}
