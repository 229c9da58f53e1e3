// Stand-in for Firebase Remote Config's throttled-fetch error (minified to kb.f_2): a fetch refused because fetches
// came too often. Remote config is a service that is absent here, so no fetch is made and none is refused.
package kb;

public class f_2 extends Exception {

    /** When fetches are allowed again, in milliseconds since the epoch. */
    public final long a;

    public f_2(String message, long throttleEndTimeMillis) {
        super(message);
        this.a = throttleEndTimeMillis;
    }
}
