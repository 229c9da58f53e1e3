// Stand-in for the remote-config client of Firebase Remote Config (FirebaseRemoteConfig, minified to kb.c_2):
// remote config is a service that is absent here, so a fetch completes at once with nothing new activated and
// every key reads as the default, the empty string. No network call.
package kb;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class c_2 {
    /** The log tag. */
    public static final String k = "RemoteConfig";

    /** The A/B testing registrar the experiments go to: absent. */
    public z9.b_2 b;
    /** The executor the config's tasks continue on. */
    public java.util.concurrent.Executor c;
    /** The fetched config's cache, cleared once the config is activated. */
    public lb.e_2 d;
    /** The activated config's cache. */
    public lb.e_2 e;

    /** The experiments array as a list of string maps, one per experiment. */
    public static List<Map<String, String>> b(JSONArray experiments) throws JSONException {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            JSONObject experiment = experiments.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = experiment.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, experiment.getString(key));
            }
            list.add(map);
        }
        return list;
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public String get(String key) {
        return "";
    }
}
