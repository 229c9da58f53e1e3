/*
 * Finds the template item whose position matches an id and builds a new JSON object from its
 * payload, folding one nested object into another and overlaying keys from the caller's model
 * data. Returns null when no payload is found.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.dynamic.model.TemplateData;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import stringtable.StringDecoder;

public class TemplateDataMerger {

    /**
     * Picks the first item whose position equals templateId; null items are skipped, and an empty
     * list, no match or a null payload returns null. modelData must not be null.
     */
    public JSONObject mergeByIndex(List<TemplateData.TemplateItem> data, int templateId, JSONObject modelData) {
        if (data == null || data.size() <= 0) {
            return null;
        }

        TemplateData.TemplateItem templateModel = null;
        for (TemplateData.TemplateItem item : data) {
            if (item != null && item.position == templateId) {
                templateModel = item;
                break;
            }
        }

        if (templateModel == null) {
            return null;
        }

        JSONObject json = templateModel.payload;
        if (json == null) {
            return null;
        }

        return mergeJson(json, modelData);
    }


    private static JSONObject mergeJson(JSONObject json, JSONObject modelData) {

        JSONObject returnJson = new JSONObject();
        try {
            // When both nested objects exist, entries of the second are put into the first,
            // overwriting equal keys.
            JSONObject paramsJsonObject = json.optJSONObject(StringDecoder.decode("", ""));
            JSONObject modelDataJson = json.optJSONObject(StringDecoder.decode("", ""));
            if (modelDataJson != null && paramsJsonObject != null) {
                Iterator<String> iterator = modelDataJson.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    paramsJsonObject.put(key, modelDataJson.opt(key));
                }
            }

            // Copies every top-level key except the skipped one, substituting the merged params
            // object under its key.
            Iterator<String> iterator2 = json.keys();
            while (iterator2.hasNext()) {
                String key = iterator2.next();
                if (TextUtils.equals(key, StringDecoder.decode("", ""))) {
                    continue;
                }
                if (TextUtils.equals(key, StringDecoder.decode("", ""))) {
                    returnJson.put(key, paramsJsonObject);
                } else {
                    returnJson.put(key, json.opt(key));
                }


            }
            // After the copy a fixed entry is added, then the caller's nested object is overlaid
            // onto the result's, except for one excluded key.
            returnJson.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            modelDataJson = modelData.optJSONObject(StringDecoder.decode("", ""));
            JSONObject json2 = returnJson.optJSONObject(StringDecoder.decode("", ""));
            if (modelDataJson != null && json2 != null) {
                Iterator<String> iterator3 = modelDataJson.keys();
                while (iterator3.hasNext()) {
                    String key = iterator3.next();
                    if (!StringDecoder.decode("", "").equals(key)) {
                        json2.put(key, modelDataJson.opt(key));
                    }
                }
            }

        } catch (JSONException e) {

        }

        // A JSONException stops the merge and returns whatever was built so far.
        return returnJson;
    }

}
