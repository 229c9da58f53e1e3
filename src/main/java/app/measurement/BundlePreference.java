/*
 * Persists a Bundle of String, Long and Double values in a PrefsStore's SharedPreferences as one
 * JSON array string. Each entry becomes an object holding its name, its value as text and a type
 * tag. loadBundle parses the stored string once and caches the result. saveBundle writes a new
 * array, or removes the key for an empty bundle, and replaces the cache. Bad entries are logged
 * and skipped on both paths rather than failing the whole bundle.
 */
package app.measurement;

import android.content.SharedPreferences;
import android.os.Bundle;

import app.base.Preconditions;
import app.strings.StringDecoder;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BundlePreference {
    public final String key;
    /**
     * Returned when nothing is stored or the stored text is not a JSON array; the same instance is
     * cached and handed out each time.
     */
    public final Bundle emptyBundle;
    public final PrefsStore owner;
    /**
     * Null until the first load or save; once set, loadBundle returns it and never rereads
     * preferences.
     */
    public Bundle cache;

    public BundlePreference(PrefsStore prefsStore) {
        owner = prefsStore;
        String s = StringDecoder.decode("", "");
        // The key must be non-empty or checkNotEmpty throws during construction.
        Preconditions.checkNotEmpty(s);
        key = s;
        emptyBundle = new Bundle();
    }

    public final Bundle loadBundle() {
        if(cache == null) {
            String s = owner.getPreferences().getString(key, null);
            if(s != null) {
                try {
                    Bundle bundle = new Bundle();
                    JSONArray jsonarray = new JSONArray(s);
                    int i = 0;
                    do
                    {
                        if(i >= jsonarray.length())
                        {
                            cache = bundle;
                            break;
                        }
                        try
                        {
                            JSONObject jsonobject = jsonarray.getJSONObject(i);
                            String s1 = jsonobject.getString(StringDecoder.decode("", ""));
                            String s2 = jsonobject.getString(StringDecoder.decode("", ""));
                            int j;
                            int typeIndex = -1;
                            // The tag's hash code picks a candidate branch and equals then
                            // confirms it, so a tag with a matching hash but different text still
                            // ends at -1; index 0 means String, 1 Double, 2 Long.
                            if((j = s2.hashCode()) != 100)
                            {
                                if(j != 108)
                                {
                                    if(j == 115)
                                    {
                                        typeIndex = !s2.equals(StringDecoder.decode("", "")) ? -1 : 0;
                                    }
                                } else
                                {
                                    typeIndex = !s2.equals(StringDecoder.decode("", "")) ? -1 : 2;
                                }
                            } else
                            {
                                typeIndex = !s2.equals(StringDecoder.decode("", "")) ? -1 : 1;
                            }
                            // Index -1 reaches default, which logs the unknown tag and skips the
                            // entry.
                            switch(typeIndex)
                            {
                            case 0:
                                String s3 = jsonobject.getString(StringDecoder.decode("", ""));
                                bundle.putString(s1, s3);
                                break;

                            case 1:
                                String s5 = jsonobject.getString(StringDecoder.decode("", ""));
                                // Values are stored as text, so "2.5" parses back to 2.5;
                                // malformed text throws NumberFormatException, caught below.
                                double d = Double.parseDouble(s5);
                                bundle.putDouble(s1, d);
                                break;

                            case 2:
                                String s6 = jsonobject.getString(StringDecoder.decode("", ""));
                                // "42" becomes 42L, while "4.2" throws NumberFormatException and
                                // the entry is skipped.
                                long l = Long.parseLong(s6);
                                bundle.putLong(s1, l);
                                break;

                            default:
                                owner.context.getLogger().errorLogger.logWithArg(StringDecoder.decode("", ""), s2);
                                break;
                            }
                        }
                        catch(JSONException | NumberFormatException exception)
                        {
                            // A missing field or an unparsable number drops only this entry; the
                            // loop continues with the next index.
                            owner.context.getLogger().errorLogger.log(StringDecoder.decode("", ""));
                        }
                        i++;
                    } while(true);
                } catch(JSONException jsonexception) {
                    // Reached only when the stored text itself is not a JSON array; cache stays
                    // null and falls through to emptyBundle below.
                    owner.context.getLogger().errorLogger.log(StringDecoder.decode("", ""));
                }
            }
            // This covers both a missing key and an unparsable array, so loadBundle never returns
            // null.
            if (cache == null) {
                cache = emptyBundle;
            }
        }
        return cache;
    }

    public final void saveBundle(Bundle bundle) {
        String s3;
        // Null is treated as an empty bundle, so it clears the stored key and caches a new empty
        // Bundle.
        if(bundle == null) {
            bundle = new Bundle();
        }
        SharedPreferences.Editor editor = owner.getPreferences().edit();
        // An empty bundle removes the key instead of storing an empty array, so a later fresh load
        // returns emptyBundle.
        if(bundle.size() == 0) {
            editor.remove(key);
        } else {
            String s1 = key;
            JSONArray jsonarray = new JSONArray();
            Iterator iterator = bundle.keySet().iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                String s2 = (String)iterator.next();
                Object obj = bundle.get(s2);
                // Null values are skipped without logging.
                if(obj != null)
                {
                    try
                    {
                        JSONObject jsonobject = new JSONObject();
                        jsonobject.put(StringDecoder.decode("", ""), s2);
                        // Every value is written via toString, which is why the read side parses
                        // by type; a Long 42 is stored as "42".
                        jsonobject.put(StringDecoder.decode("", ""), obj.toString());
                        // Only String, Long and Double get a tag and join the array; any other
                        // type, such as Integer, is logged with its class and left out.
                        if(obj instanceof String)
                        {
                            String s5 = StringDecoder.decode("", "");
                            jsonobject.put(StringDecoder.decode("", ""), s5);
                            jsonarray.put(jsonobject);
                        } else
                        if(obj instanceof Long)
                        {
                            String s6 = StringDecoder.decode("", "");
                            jsonobject.put(StringDecoder.decode("", ""), s6);
                            jsonarray.put(jsonobject);
                        } else
                        if(obj instanceof Double)
                        {
                            String s7 = StringDecoder.decode("", "");
                            jsonobject.put(StringDecoder.decode("", ""), s7);
                            jsonarray.put(jsonobject);
                        } else
                        {
                            LogHelper logger = owner.context.getLogger().errorLogger;
                            Class class1 = obj.getClass();
                            logger.logWithArg(StringDecoder.decode("", ""), class1);
                        }
                    }
                    catch(JSONException jsonexception)
                    {
                        // A JSONException while building one object drops only that entry.
                        owner.context.getLogger().errorLogger.logWithArg(StringDecoder.decode("", ""), jsonexception);
                    }
                }
            } while(true);
            s3 = jsonarray.toString();
            editor.putString(s1, s3);
        }
        // apply updates the in-memory preferences at once and writes to disk asynchronously.
        editor.apply();
        // The cache holds the caller's bundle itself, not a copy, so loadBundle returns that same
        // instance.
        cache = bundle;
    }
}
