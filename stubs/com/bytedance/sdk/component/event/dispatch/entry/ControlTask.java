// Stands in for the Pangle event log's control entry (com.bytedance.sdk.component.event.dispatch.entry), not in the
// project: an entry put on the dispatch queue to wake the dispatcher with an action rather than an event.
package com.bytedance.sdk.component.event.dispatch.entry;

import com.bytedance.sdk.component.core.model.json.JsonCacheEntry;

import org.json.JSONObject;

public class ControlTask extends JsonCacheEntry {

    private int action;

    public ControlTask() {
        super(null, (JSONObject) null);
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
