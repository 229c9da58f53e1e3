/*
 * Per-session tracker that keeps SessionData entries keyed by record name. It also keeps the first
 * record that matched and, when enabled, the latest entry updated for an ad.
 */
package app.core2;

import app.remote2.AdErrorParcel;
import app.remote2.AdSdk;
import app.remote2.SessionData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StreamTracker {
    public RemoteConfig2 activeRecord = null;
    public SessionData activeEntry = null;
    public final Map trackers = Collections.synchronizedMap(new HashMap());
    public final List order = Collections.synchronizedList(new ArrayList());
    public ResponseParser3 pendingRecord = null;
    public final String sessionId;

    public StreamTracker(String str) {
        this.sessionId = str;
    }

    public final void updateEntry(RemoteConfig2 requiredRecord, long j, AdErrorParcel adErrorParcel, boolean ads) {
        String str = requiredRecord.name;
        // A name with no tracked entry is ignored, and none of the fields change.
        if (this.trackers.containsKey(str)) {
            // activeRecord is set once, by the first matching record, and is never replaced here.
            if (this.activeRecord == null) {
                this.activeRecord = requiredRecord;
            }
            SessionData entry = (SessionData) this.trackers.get(str);
            entry.timestamp = j;
            entry.result = adErrorParcel;
            BooleanFlag bs = ConstantTable.TRACK_ACTIVE_ENTRY;
            AdSdk sdk = AdSdk.instance;
            // activeEntry moves only when the TRACK_ACTIVE_ENTRY flag is on and the caller passed
            // ads as true.
            if (((Boolean) sdk.flags.get(bs)).booleanValue() && ads) {
                this.activeEntry = entry;
            }
        }
    }
}
