/*
 * Holds a current ApiKey, a previous ApiKey and a history list of ApiKeys.
 */
package app.expr;

import java.util.ArrayList;

public final class Snapshot {
    public ApiKey current;
    public final ArrayList history;
    public ApiKey previous;

    public Snapshot() {
        this.current = new ApiKey("", 0L, null);
        this.previous = new ApiKey("", 0L, null);
        this.history = new ArrayList();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // The copy's previous is derived from the cloned current through the one-argument
        // constructor, not copied from this.previous.
        Snapshot snapshot = new Snapshot(this.current.clone());
        for (ApiKey apiKey : (ArrayList<ApiKey>) this.history) {
            snapshot.history.add(apiKey.clone());
        }
        return snapshot;
    }

    public Snapshot(ApiKey apiKey) {
        this.current = apiKey;
        // previous starts as a clone, while current is the caller's own object.
        this.previous = apiKey.clone();
        this.history = new ArrayList();
    }
}
