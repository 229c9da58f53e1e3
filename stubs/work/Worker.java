// Stand-in for Firebase datatransport's uploader: the transport service is absent, so no event is sent and its
// client-health store counts none; resetting the store has nothing to clear.
package work;

public final class Worker {
    public final HealthStore state = new HealthStore();

    public static final class HealthStore {
        public void reset() {
        }
    }
}
