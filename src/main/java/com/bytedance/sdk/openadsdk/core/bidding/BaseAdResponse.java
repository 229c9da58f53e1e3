/*
 * Describes one creative: its size, a layout and source kind, a payload, a title, and impression
 * and click tracker lists, plus the ad type and tracking id sent when those trackers fire.
 * resolveContent and resolvePayload turn the payload into content according to source kind and
 * layout. computeScore ranks a creative against a view size, and toJson and parse convert it to
 * and from JSON. The owning response supplies the AdModel and the tracking id through setters
 * before trackImpression or reportClick run, and TimedAdResponse extends this class and overwrites
 * adType.
 */
package com.bytedance.sdk.openadsdk.core.bidding;

import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.tracking.event.ContentItem;
import com.bytedance.sdk.openadsdk.core.tracking.url.TrackingTypes.ActionKind;
import com.bytedance.sdk.openadsdk.core.tracking.url.TrackingTypes.ActionType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stringtable.StringDecoder;

public class BaseAdResponse {
    public int width;
    public int height;
    public ActionType layoutType;
    public ActionKind sourceType;
    public String payload;
    public String adType;
    /**
     * Set by the owning AdResponse from its logo; it stays null until then and is passed to every
     * tracker call.
     */
    private String trackingId;

    public List<ContentItem> impressionTrackers = new ArrayList<>();
    public List<ContentItem> clickTrackers = new ArrayList<>();
    public String title;

    /**
     * Guards reportClick so the click trackers fire at most once per instance, even across
     * threads.
     */
    private AtomicBoolean reported = new AtomicBoolean(false);
    private AdModel adSlotInfo;

    public BaseAdResponse(int width, int height, ActionType layoutType,
                          ActionKind sourceType, String payload,
                          List<ContentItem> impressionTrackers,
                          List<ContentItem> clickTrackers, String title) {
        this.width = width;
        this.height = height;
        this.layoutType = layoutType;
        this.sourceType = sourceType;
        this.payload = payload;
        this.impressionTrackers = impressionTrackers;
        this.clickTrackers = clickTrackers;
        this.title = title;
        // Every base response starts with this ad type, and subclasses replace it after calling
        // this constructor.
        adType = StringDecoder.decode("", "");
    }

    public void setAdModel(AdModel adModel) {
        adSlotInfo = adModel;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Source kind a returns the payload as is. Kind b wraps it only for layouts b and c and gives
     * null for any other layout. Kind c builds a string from width, height and payload. Null is
     * returned whenever no case returns.
     */
    public String resolveContent() {
        switch (sourceType) {
            case a:
                return payload;
            case b:
                if (layoutType == ActionType.b) {
                    return new StringBuilder()
                            .append(StringDecoder.decode("", "")).append(payload).append("").append("").toString();
                } else if (layoutType == ActionType.c) {
                    return new StringBuilder()
                            .append(StringDecoder.decode("", "")).append(payload).append("").append("").toString();
                }
                break;
            case c:
                return new StringBuilder()
                        .append(StringDecoder.decode("", ""))
                        .append("").append(width).append("")
                        .append("").append(height).append("").append(payload).append("")
                        .append("").toString();
        }
        return null;
    }

    /**
     * Only source kind b combined with layout b yields the raw payload; every other combination
     * gives null.
     */
    public String resolvePayload() {
        if (sourceType == ActionKind.b) {
            if (layoutType == ActionType.b) {
                return payload;
            }
        }
        return null;
    }

    /**
     * Fires every impression tracker on each call, with no once-only guard, passing adType and the
     * AdModel given through setAdModel.
     */
    public void trackImpression(long viewPct) {
        ContentItem.trackImpressions(impressionTrackers, null, viewPct, trackingId, new ContentItem.TrackingInfo(
                adType,
                adSlotInfo
        ));
    }

    public void reportClick(long viewPct) {
        // compareAndSet lets only the first caller through, and later calls do nothing.
        if (reported.compareAndSet(false, true)) {
            ContentItem.trackClicks(clickTrackers, null, viewPct, trackingId);
        }
    }

    /**
     * Returns zero for source kind b with any layout other than b or c, which makes computeScore
     * zero.
     */
    private static float weight(ActionKind type, ActionType layout) {
        switch (type) {
            case a:
                return 1.2f;
            case b:
                if (ActionType.c.equals(layout)) {
                    return 1.0f;
                } else if (ActionType.b.equals(layout)) {
                    return 0.8f;
                }
                break;
            case c:
                return 1.0f;
        }
        return 0.0f;
    }

    /**
     * The score is the weight divided by one plus the relative width gap and the aspect ratio gap,
     * so an exact match scores the weight itself. Example: ad 300x250 and view 300x250 with kind a
     * give 1.2 / (0 + 0 + 1) = 1.2. With view 600x250 the ratios are 1.2 and 2.4 and the width gap
     * is |300-600|/300 = 1, so the score is 1.2 / 3.2 = 0.375.
     */
    public static float computeScore(int adWidth, int adHeight, int viewWidth, int viewHeight,
                                     ActionKind sourceType, ActionType layoutType) {
        // Zero heights return 0 before any division takes place.
        if (adHeight == 0 || viewHeight == 0) {
            return 0.0f;
        }
        final float adRatio = (float) adWidth / adHeight;
        final float viewRatio = (float) viewWidth / viewHeight;
        final float ratioDiff = Math.abs(adRatio - viewRatio);
        return weight(sourceType, layoutType) / (Math.abs(((float) adWidth - viewWidth) / adWidth) + ratioDiff + 1.0f);
    }

    /**
     * Enums are written with toString, which parse reads back with valueOf. adType and trackingId
     * are not written, so a parsed copy gets the constructor's ad type and no tracking id.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(StringDecoder.decode("", ""), width);
        json.put(StringDecoder.decode("", ""), height);
        json.put(StringDecoder.decode("", ""), layoutType.toString());
        json.put(StringDecoder.decode("", ""), sourceType.toString());
        json.put(StringDecoder.decode("", ""), payload);
        json.put(StringDecoder.decode("", ""), title);

        json.put(StringDecoder.decode("", ""), ContentItem.toJsonArray(impressionTrackers));
        json.put(StringDecoder.decode("", ""), ContentItem.toJsonArray(clickTrackers));
        return json;
    }

    public static BaseAdResponse parse(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        final int width = jsonObject.optInt(StringDecoder.decode("", ""));
        final int height = jsonObject.optInt(StringDecoder.decode("", ""));
        // A missing layout or source defaults to kind a, while an unknown name makes valueOf throw
        // IllegalArgumentException.
        String layout = jsonObject.optString(StringDecoder.decode("", ""), ActionType.a.toString());
        String source = jsonObject.optString(StringDecoder.decode("", ""), ActionKind.a.toString());
        String payload = jsonObject.optString(StringDecoder.decode("", ""));
        String title = jsonObject.optString(StringDecoder.decode("", ""));

        JSONArray impressionJsonArray = jsonObject.optJSONArray(StringDecoder.decode("", ""));
        JSONArray clickJsonArray = jsonObject.optJSONArray(StringDecoder.decode("", ""));

        // Each string entry becomes one ContentItem through its Builder.
        List<ContentItem> impressions = new ArrayList<>();
        for (int i = 0; i < impressionJsonArray.length(); i ++) {
            impressions.add(new ContentItem.Builder(
                    impressionJsonArray.optString(i))
                    .build());
        }

        List<ContentItem> clicks = new ArrayList<>();
        for (int i = 0; i < clickJsonArray.length(); i ++) {
            clicks.add(new ContentItem.Builder(
                    clickJsonArray.optString(i))
                    .build());
        }

        return new BaseAdResponse(width, height, ActionType.valueOf(layout),
                ActionKind.valueOf(source), payload, impressions, clicks, title);
    }

    public String getPayload() {
        return payload;
    }

}
