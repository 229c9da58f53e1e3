// Stand-in for the remote-config client of Firebase Remote Config (FirebaseRemoteConfig, minified to kb.c_2):
// remote config is a service that is absent here, so a fetch completes at once with nothing new activated and
// every key reads as the default, the empty string. No network call.
package kb;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class c_2 {
    /** The log tag. */
    public static final String k = "RemoteConfig";

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public String get(String key) {
        return "";
    }
}
