/*
 * Flattens one JSON object into a single-level map, so that nested fields can be looked up by one
 * composed key string. The constructor only stores the source object, and lookups find nothing
 * until flattenJson has run. flattenJson walks the top-level keys once and writes into the shared
 * map. getValue and hasValue read that map, and reset empties it. Running flattenJson again
 * without reset overwrites keys that are produced again and keeps stale ones.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public class JsonFlattener {
    /**
     * Holds the flattened entries; it is filled only by flattenJson and emptied only by reset.
     */
    private HashMap<String,Object> values;
    private JSONObject json;
    public JsonFlattener(JSONObject json) {
        values = new HashMap<>();
        this.json = json;
    }

    public void reset(){
        values.clear();
    }

    /**
     * Returns null for a key that flattenJson never stored; hasValue gives the same membership
     * test without the value.
     */
    public Object getValue(String field){
        if(values.containsKey(field)){
            return values.get(field);
        }
    return  null;
    }
    public void flattenJson(){
        Iterator<String> keys = json.keys();
        while(keys.hasNext()){
            String key = keys.next();
            Object value = json.opt(key);
            // For the first special key, the value must be a JSONArray; each object element's
            // fields are stored under key, separator, element index, separator and field name.
            // Elements that are not objects make optJSONObject return null and are skipped, and a
            // non-array value stores nothing.
            if(TextUtils.equals(StringDecoder.decode("", ""),key)){
                if(value instanceof JSONArray){
                    for(int i = 0;i < ((JSONArray) value).length();i ++ ){
                        JSONObject object = ((JSONArray) value).optJSONObject(i);
                        if(object != null){
                            Iterator<String> objectKeys = object.keys();
                            while (objectKeys.hasNext()){
                                String objectKey = objectKeys.next();
                                Object o = object.opt(objectKey);
                                values.put(android.support.v4.media.session.c_2.c(key).append(StringDecoder.decode("", "")).append(i).append(StringDecoder.decode("", "")).append(objectKey).toString(), o);
                            }
                        }
                    }
                }
            }else if(TextUtils.equals(StringDecoder.decode("", ""),key)){
                // For the second special key, the value must be a string holding JSON text. It is
                // parsed and each field is stored under key, separator and field name. If the text
                // does not parse, the exception is logged and the loop moves on to the remaining
                // top-level keys.
                if(value instanceof String){
                    try {
                        JSONObject object = new JSONObject((String) value);
                        Iterator<String> objectKeys = object.keys();
                        while (objectKeys.hasNext()){
                            String objectKey = objectKeys.next();
                            Object o = object.opt(objectKey);
                            // An array field, other than the two excluded names, expands into one
                            // entry per element and the array itself is not stored. For example, a
                            // three-element array under field f yields keys ending in 0, 1 and 2.
                            if(o instanceof JSONArray && !TextUtils.equals(objectKey,StringDecoder.decode("", "")) && !TextUtils.equals(objectKey,StringDecoder.decode("", ""))){
                                for(int i = 0;i < ((JSONArray) o).length();i ++ ) {
                                    values.put(key + StringDecoder.decode("", "") + objectKey + StringDecoder.decode("", "") + i, ((JSONArray) o).opt(i));
                                }
                            }else{
                                values.put(key + StringDecoder.decode("", "") + objectKey, o);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }else{
                // Any other key whose value is a JSONObject is flattened exactly one level, so
                // deeper objects are stored whole. Every other value is stored under its own key
                // unchanged.
                if(value instanceof JSONObject){
                    if(value != null){
                        Iterator<String> objectKeys = ((JSONObject) value).keys();
                        while (objectKeys.hasNext()){
                            String objectKey = objectKeys.next();
                            Object o = ((JSONObject) value).opt(objectKey);
                            values.put(android.support.v4.media.session.c_2.c(key).append(StringDecoder.decode("", "")).append(objectKey).toString(), o);
                        }
                    }
                }else{
                    values.put(key,value);
                   if(value instanceof String){
                       values.put(key,value);
                   }
                }
            }
        }
    }

    public boolean hasValue(String key){
        return values.containsKey(key);
    }
}
