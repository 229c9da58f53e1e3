/*
 * Extends the base creative with a show delay and an expiry time, reusing the base JSON form and
 * adding these two values to it. parseTimed parses the base fields first, then reads the two
 * values, each defaulting to -1 when absent, and rebuilds a timed instance from the parsed fields.
 */
package com.bytedance.sdk.openadsdk.core.bidding;

import com.bytedance.sdk.openadsdk.core.tracking.event.ContentItem;
import com.bytedance.sdk.openadsdk.core.tracking.url.TrackingTypes.ActionKind;
import com.bytedance.sdk.openadsdk.core.tracking.url.TrackingTypes.ActionType;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import stringtable.StringDecoder;

public class TimedAdResponse extends BaseAdResponse {
    private long showDelay;

    private long expireTime;

    public TimedAdResponse(int width, int height, long showDelay, long expireTime, ActionType layoutType,
                           ActionKind sourceType, String payload,
                           List<ContentItem> impressionTrackers,
                           List<ContentItem> clickTrackers, String title) {
        super(width, height, layoutType, sourceType, payload, impressionTrackers,
                clickTrackers, title);
        this.showDelay = showDelay;
        this.expireTime = expireTime;
        // Replaces the ad type set by the base constructor, so trackers report the timed type.
        adType = StringDecoder.decode("", "");
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        if (json != null) {
            json.put(StringDecoder.decode("", ""), showDelay);
            json.put(StringDecoder.decode("", ""), expireTime);
        }
        return json;
    }

    public static TimedAdResponse parseTimed(JSONObject jsonObject) {
        BaseAdResponse b = BaseAdResponse.parse(jsonObject);
        // Null input yields null, because the base parse returns null for it.
        if (b == null) return null;
        final long showDelay = jsonObject.optLong(StringDecoder.decode("", ""), -1);
        final long expireTime = jsonObject.optLong(StringDecoder.decode("", ""), -1);
        // Only the constructor's fields are copied; the tracking id and the AdModel are left for
        // the owning response to set.
        return new TimedAdResponse(b.width, b.height,
                showDelay, expireTime, b.layoutType, b.sourceType, b.payload,
                b.impressionTrackers, b.clickTrackers, b.title);
    }

}
