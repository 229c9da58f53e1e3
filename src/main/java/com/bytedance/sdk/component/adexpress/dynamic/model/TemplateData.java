/*
 * Parses a template description from a JSONObject into a list of positioned JSON payloads plus
 * three string fields. replaceInfo keeps the whole source object as text. parse returns null only
 * for null input.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public class TemplateData {

    /**
     * One entry of the item list: an integer position and its parsed JSON payload.
     */
    public static class TemplateItem{
        public int position;
        public JSONObject payload;
        public TemplateItem(){

        }
    }
    public List<TemplateItem> items;

    public String templateUrl;

    public String templateVersion;

    public String templateName;

    public String replaceInfo;
    public static TemplateData parse(JSONObject json){
        if(json == null){
            return  null;
        }
        TemplateData data = new TemplateData();
        // The item list arrives as JSON text inside a string field and is parsed in a second step.
        // A missing field gives empty text, which throws JSONException; the catch leaves the item
        // list empty.
        String itemContent = json.optString(StringDecoder.decode("", ""));
        ArrayList<TemplateItem> items = new ArrayList<>();
        try {
            JSONArray itemContentObj = new JSONArray(itemContent);
            for(int i = 0;i < itemContentObj.length();i ++ ){
                JSONObject object = itemContentObj.optJSONObject(i);
                if(object != null){
                    TemplateItem item = new TemplateItem();
                    item.position = object.optInt(StringDecoder.decode("", ""));
                    // The payload is also JSON held in a string. If one payload fails to parse,
                    // the exception ends the loop, so the items before it are kept and the later
                    // ones are dropped.
                    item.payload = new JSONObject(object.optString(StringDecoder.decode("", "")));
                    items.add(item);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The item list is never null, though it may be empty.
        data.items = items;

        data.templateUrl = json.optString(StringDecoder.decode("", ""));

        data.templateVersion = json.optString(StringDecoder.decode("", ""));

        data.templateName = json.optString(StringDecoder.decode("", ""));

        data.replaceInfo = json.toString();

        return data;
    }

}
