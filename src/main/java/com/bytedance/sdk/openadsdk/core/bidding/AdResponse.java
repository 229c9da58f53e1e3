/*
 * Holds one bid response: plain display fields, a set of interaction tracking URLs, a
 * VideoPlayStats record, and optional timed and base sub-responses, and converts the whole tree to
 * and from JSON. parse builds each part from its own nested object, and toJson writes the same
 * parts back, leaving out absent sub-responses. setAdModel hands one AdModel to the stats record
 * and to each sub-response already attached. setBaseResponse and setTimedResponse copy the current
 * logo value into the child as its tracking id, so setLogo must come first for that id to be set.
 * resolveText picks a title by a text mode that lasts for one call.
 */
package com.bytedance.sdk.openadsdk.core.bidding;

import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.tracking.event.ContentItem;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stringtable.StringDecoder;

public class AdResponse {

    /**
     * Interaction URLs gathered from every addInteractions call and from parse. As a HashSet it
     * keeps one copy of equal URLs, and toJsonArray writes them in set order.
     */
    private Set<TrackingUrl> interactions = new HashSet<>();

    private String sourceUrl;
    private String desc;
    private String text;
    private String logo;
    private double price;
    private String clickUrl;
    private int level;
    private int duration;


    /**
     * Created with a back reference to this response; setClickUrl and setAdModel forward values
     * into it.
     */
    public VideoPlayStats meta = new VideoPlayStats(this);
    public TimedAdResponse timedResponse;
    public BaseAdResponse baseResponse;
    /**
     * Selects which title resolveText returns, and is reset to this same initial value after every
     * resolveText call.
     */
    private String textMode = StringDecoder.decode("", "");
    private boolean rendered = false;

    public void markAsRendered() {
        rendered = true;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getDesc() {
        return desc;
    }

    public String getText() {
        return text;
    }

    public String getLogo() {
        return logo;
    }

    public double getPrice() {
        return price;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public int getLevel() {
        return level;
    }

    public int getDuration() {
        return duration;
    }

    public BaseAdResponse getBaseResponse() {
        return baseResponse;
    }

    public TimedAdResponse getTimedResponse() {
        return timedResponse;
    }

    /** What this ad's tracking URLs are sent for: the ad type of its base response. */
    public ContentItem.TrackingInfo getTrackingInfo() {
        // Yields a null ad type when no base response is set, and never carries an AdModel.
        return new ContentItem.TrackingInfo(baseResponse != null ? baseResponse.adType : null, null);
    }

    public VideoPlayStats getMeta() {
        return meta;
    }

    public Set<TrackingUrl> getInteractions() {
        return interactions;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setTextMode(String textMode) {
        this.textMode = textMode;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
        // The click URL also becomes the stats record's request id, so the two stay equal after
        // each call.
        meta.setRequestId(clickUrl);
    }

    public void setAdModel(AdModel adModel) {
        // The stats record always gets the model, but sub-responses get it only if already
        // attached, so a sub-response set later must receive it separately.
        meta.setAdModel(adModel);
        if (timedResponse != null) {
            timedResponse.setAdModel(adModel);
        }
        if (baseResponse != null) {
            baseResponse.setAdModel(adModel);
        }
    }

    public void setBaseResponse(BaseAdResponse baseResponse) {
        if (baseResponse != null) {
            // Uses the logo as it is now; a later setLogo does not reach a child that is already
            // attached.
            baseResponse.setTrackingId(logo);
        }
        this.baseResponse = baseResponse;
    }

    public void setTimedResponse(TimedAdResponse timedResponse) {
        if (timedResponse != null) {
            timedResponse.setTrackingId(logo);
        }
        this.timedResponse = timedResponse;
    }


    public void addInteractions(Set<TrackingUrl> urls) {
        // Null or empty sets are ignored, and URLs equal to ones already held are dropped by the
        // set.
        if (urls != null && urls.size() > 0) {
            interactions.addAll(urls);
        }
    }

    /**
     * Starts from text and replaces it with the timed or base sub-response title when the mode
     * matches; if that sub-response is missing it falls back to text. For example, with the mode
     * selecting the timed response and timedResponse null, text is returned.
     */
    public String resolveText() {
        String title = text;
        if (textMode.equals(StringDecoder.decode("", ""))) {
            title = (timedResponse != null) ? timedResponse.title : text;
        } else if (textMode.equals(StringDecoder.decode("", ""))) {
            title = (baseResponse != null) ? baseResponse.title : text;
        }
        // Resetting here means a setTextMode call applies to the next resolveText only.
        textMode = StringDecoder.decode("", "");
        return title;
    }

    private JSONArray toJsonArray() {
        JSONArray array = new JSONArray();
        for (TrackingUrl url: interactions) {
            // Null entries in the set are skipped rather than written.
            if (url != null) {
                array.put(url.toJson());
            }
        }
        return array;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // Keys here must match those read in parse for a round trip to restore the same fields.
        json.put(StringDecoder.decode("", ""), meta.toJson());
        // An absent sub-response is left out of the object, and parse then reads it back as null.
        if (timedResponse != null) {
            json.put(StringDecoder.decode("", ""), timedResponse.toJson());
        }
        if (baseResponse != null) {
            json.put(StringDecoder.decode("", ""), baseResponse.toJson());
        }
        json.put(StringDecoder.decode("", ""), sourceUrl);
        json.put(StringDecoder.decode("", ""), desc);
        json.put(StringDecoder.decode("", ""), text);
        json.put(StringDecoder.decode("", ""), logo);
        json.put(StringDecoder.decode("", ""), price);
        json.put(StringDecoder.decode("", ""), clickUrl);
        json.put(StringDecoder.decode("", ""), level);
        json.put(StringDecoder.decode("", ""), duration);
        json.put(StringDecoder.decode("", ""), toJsonArray());
        return json;
    }

    /**
     * Returns null for null input. Missing keys fall to optString's empty string, optInt's zero
     * and optDouble's NaN, so an empty object yields empty strings, zero level and duration, and a
     * NaN price.
     */
    public static AdResponse parse(JSONObject json) {
        if (json == null) return null;
        AdResponse e = new AdResponse();
        // Each sub-response is parsed from its own nested object, and each parse returns null when
        // that object is absent.
        e.meta.loadFromJson(json.optJSONObject(StringDecoder.decode("", "")));
        e.timedResponse = TimedAdResponse.parseTimed(json.optJSONObject(StringDecoder.decode("", "")));
        e.baseResponse = BaseAdResponse.parse(json.optJSONObject(StringDecoder.decode("", "")));

        // Fields are assigned directly, so parse neither updates the stats request id nor passes
        // the logo to the sub-responses, as setClickUrl and the setters would.
        e.sourceUrl = json.optString(StringDecoder.decode("", ""));
        e.desc = json.optString(StringDecoder.decode("", ""));
        e.text = json.optString(StringDecoder.decode("", ""));
        e.logo = json.optString(StringDecoder.decode("", ""));
        e.price = json.optDouble(StringDecoder.decode("", ""));
        e.clickUrl = json.optString(StringDecoder.decode("", ""));
        e.level = json.optInt(StringDecoder.decode("", ""));
        e.duration = json.optInt(StringDecoder.decode("", ""));

        e.interactions.addAll(TrackingUrl.parseAll(json.optJSONArray(StringDecoder.decode("", ""))));
        return e;
    }

}
