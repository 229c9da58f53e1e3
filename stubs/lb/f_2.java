// Stand-in for Firebase Remote Config's fetched-config container (minified to lb.f_2): remote config is a service
// that is absent here, so nothing makes one; callers read its experiments array.
package lb;

import org.json.JSONArray;

public class f_2 {
    /** The experiments that came with the config. */
    public final JSONArray d;

    public f_2(JSONArray experiments) {
        this.d = experiments;
    }
}
