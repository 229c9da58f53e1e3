// Stands in for the Pangle SDK's dislike store (com.bytedance.sdk.openadsdk.dislike), not in the project: the filter
// words each slot offers.
package com.bytedance.sdk.openadsdk.dislike;

import com.bytedance.sdk.openadsdk.FilterWord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DislikeManager {

    private static final DislikeManager INSTANCE = new DislikeManager();

    private final Map<String, List<FilterWord>> words = new HashMap<>();

    public static DislikeManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setFilterWords(String slotId, List<FilterWord> filterWords) {
        if (slotId == null) {
            return;
        }
        if (filterWords == null) {
            words.remove(slotId);
        } else {
            words.put(slotId, new ArrayList<>(filterWords));
        }
    }
}
