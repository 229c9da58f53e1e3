package com.bytedance.sdk.component.core.model.json;

import org.json.JSONObject;

/**
 * Where an event's body comes from when it is first read: a record that builds its JSON on demand, with the
 * time it was made and its place in sequence.
 */
public interface JsonStore {

    long getCreateTime();

    JSONObject toJson(String key);

    long getSequence();
}
