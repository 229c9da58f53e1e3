/*
 * Holds one parsed tracking link (a URL plus optional title, description and source) and converts
 * it to and from JSON. Instances come only from create or parse. Both return null unless the type
 * string matches a fixed decoded value case-insensitively and the raw URL is non-empty and
 * well-formed. parseAll gathers parse results into a HashSet, so equals and hashCode decide which
 * duplicates collapse into one entry.
 */
package com.bytedance.sdk.openadsdk.core.bidding;

import static strings.StringDecoder.decode;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrackingUrl
{
    /**
     * Never null, because the constructor throws MalformedURLException before an instance exists;
     * that is why hashCode can call url.hashCode without a check.
     */
    private final URL url;
    private final String title;
    private final String desc;
    private final String source;

    private TrackingUrl(String rawUrl, String title, String desc, String source)
        throws MalformedURLException
    {
        this.title = title;
        url = new URL(rawUrl);
        this.desc = desc;
        this.source = source;
    }

    public String getTitle()
    {
        return title;
    }

    /**
     * Writes a fixed type entry and the URL, then each optional text field only when it is
     * non-empty, so an empty title leaves its key absent. Any exception from put yields null
     * instead of a partial object.
     */
    public JSONObject toJson()
    {
        try
        {
            JSONObject obj = new JSONObject();
            obj.put(decode("", ""), decode("", ""));
            obj.put(decode("", ""), url.toString());

            if(!TextUtils.isEmpty(title))
                obj.put(decode("", ""), title);
            if(!TextUtils.isEmpty(desc))
                obj.put(decode("", ""), desc);
            if(!TextUtils.isEmpty(source))
                obj.put(decode("", ""), source);

            return obj;
        }
        catch (Throwable ignored) { }

        return null;
    }

    @Override
    public boolean equals(Object o)
    {
        if(this == o)
            return true;

        if(!(o instanceof TrackingUrl))
            return false;


        TrackingUrl that = (TrackingUrl) o;

        if(!equalObjects(title, that.title))
            return false;
        if(!equalObjects(url, that.url))
            return false;
        if(!equalObjects(desc, that.desc))
            return false;
        return equalObjects(source, that.source);
    }

    @Override
    public int hashCode()
    {
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + url.hashCode();
        result = 31 * result + (desc != null ? desc.hashCode() : 0);
        result = 31 * result + (source != null ? source.hashCode() : 0);
        return result;
    }

    /**
     * Null-tolerant comparison: two nulls are equal, while a null and a non-null value are not.
     */
    private boolean equalObjects(Object o1, Object o2)
    {
        return o1 == o2 || o1 != null && o1.equals(o2);
    }

    /**
     * Applies the same gate as parse, but to separate arguments. A type mismatch, an empty URL or
     * a malformed URL each give null rather than an exception.
     */
    public static TrackingUrl create(String type, String rawUrl, String title, String desc, String source)
    {
        if(!decode("", "").equalsIgnoreCase(type)
            || TextUtils.isEmpty(rawUrl))
        {
            return null;
        }

        try
        {
            return new TrackingUrl(rawUrl, title, desc, source);
        }
        catch(Throwable ignored)
        {
            return null;
        }
    }

    public static TrackingUrl parse(JSONObject obj)
    {
        try
        {
            // optString returns an empty string for a missing key. A missing URL therefore fails
            // the isEmpty check, and a missing title, desc or source is stored as empty text, not
            // null.
            String type = obj.optString(decode("", ""));
            String rawUrl = obj.optString(decode("", ""));

            if(!decode("", "").equalsIgnoreCase(type)
                || TextUtils.isEmpty(rawUrl))
            {
                return null;
            }

            String title = obj.optString(decode("", ""));
            String desc = obj.optString(decode("", ""));
            String source = obj.optString(decode("", ""));

            return new TrackingUrl(rawUrl, title, desc, source);
        }
        catch (Throwable ignored)
        {
            return null;
        }
    }

    public static Set<TrackingUrl> parseAll(JSONArray safeArray)
    {
        Set<TrackingUrl> set = new HashSet<>();
        if(safeArray == null)
            return set;

        try
        {
            // An element that is not a JSON object makes getJSONObject throw, which ends the loop;
            // entries added before it stay in the returned set.
            for(int i = 0; i < safeArray.length(); ++i)
            {
                JSONObject urlObj = safeArray.getJSONObject(i);
                set.add(parse(urlObj));
            }
        }
        catch(Throwable ignored)
        {
        }
        return set;
    }

    public String getDesc()
    {
        return desc;
    }

    public URL getUrl() {
        return url;
    }
}
