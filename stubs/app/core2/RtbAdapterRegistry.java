// Stand-in for the ads SDK's registry of real-time-bidding adapters (by ad format and ad unit, plus the adapters
// asked for every request), which the first commit doesn't hold. Mediation adapters are an absent ad service here:
// the registry lists none.
package app.core2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class RtbAdapterRegistry {
    /** Adapter entries by ad format, then by ad unit id. */
    public final Map groupedEntries = new HashMap();
    /** The ad unit patterns that an ad unit id without entries of its own is matched against. */
    public final JSONObject keyPatterns = new JSONObject();
    /** Adapter specs asked for every request, by adapter name. */
    public final Map standaloneEntries = new HashMap();
}
