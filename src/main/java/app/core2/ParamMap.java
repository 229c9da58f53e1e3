/*
 * Serves two uses chosen by constructor. The two-string form passes its pair to an EventSink in
 * accept. The no-argument form keeps a HashMap in first, and b() caches an unmodifiable snapshot
 * of it in second.
 */
package app.core2;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ParamMap implements Accepter {

    public final Serializable first;

    public Object second;

    public ParamMap(String str, String str2) {
        this.first = str;
        this.second = str2;
    }

    @Override
    public final void accept(Object obj) {
        ((EventSink) obj).onEvent((String) this.first, (String) this.second);
    }

    public ParamMap() {
        this.first = new HashMap();
    }

    /**
     * The first call fixes the snapshot, so later changes to the map in first are not seen.
     */
    public final synchronized Map b() {
        if (this.second == null) {
            this.second = Collections.unmodifiableMap(new HashMap((Map) this.first));
        }
        return (Map) this.second;
    }
}
