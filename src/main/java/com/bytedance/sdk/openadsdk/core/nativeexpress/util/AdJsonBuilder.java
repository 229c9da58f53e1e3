/*
 * Builds the JSON that describes one ad for rendering, and offers two helpers that read the ad's
 * extra fields. buildAdJson puts together a top-level object holding a fixed entry, a render-size
 * object, the ad-info object from buildAdInfoJson, and the ad's source URL and code. The static
 * cachedSource is state shared by every call: buildAdJson clears it or refills it from the ad or
 * from AdCache before writing it out. Both JSON builders return null if any step throws, instead
 * of a partly filled object.
 */
package com.bytedance.sdk.openadsdk.core.nativeexpress.util;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.media.VideoParams;
import com.bytedance.sdk.component.adexpress.cache.AdCache;
import com.bytedance.sdk.openadsdk.core.model.AdExtraField;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;

public class AdJsonBuilder {
    /**
     * Static, so every call in the process shares it; buildAdJson writes it and then reads it back
     * in the same call.
     */
    private static String cachedSource = "";

    /**
     * Returns true for any model, so the matching value written by buildAdInfoJson never changes.
     */
    public static boolean isSupported(AdModel ad) {
        return true;
    }

    /**
     * True only for a non-null source whose id and URL are both non-empty; buildAdJson clears
     * cachedSource when this is false.
     */
    public static boolean hasRequiredFields(AdModel.AdSource source) {
        if (source == null || TextUtils.isEmpty(source.getId()) || TextUtils.isEmpty(source.getUrl())) {
            return false;
        }
        return true;
    }

    /**
     * Null model, null list and empty list all give null rather than an empty map; null entries
     * are skipped, and if two fields share a key the later one wins.
     */
    public static Map<String, String> extractExtraMap(AdModel model) {
        if (model == null) {
            return null;
        }
        List<AdExtraField> fields = model.getExtraFields();
        if (fields != null && fields.size() > 0) {
            Map<String, String> extraMap = new HashMap<>();
            for (AdExtraField field : fields) {
                if (field == null) {
                    continue;
                }
                extraMap.put(
                        field.getKey(),
                        field.getValue()
                );
            }
            return extraMap;
        }
        return null;
    }

    public static JSONObject buildAdJson(float expectedAdWidth, float expectedAdHeight,
                                         boolean limit2to3, AdModel ad) {
        JSONObject feedAdJson = new JSONObject();

        // Any exception, including the NullPointerException from a null ad, sends control to the
        // catch block, so callers get null.
        try {
            boolean hasRequiredFields = hasRequiredFields(ad.getAdSource());
            // When the URL is empty this clearing makes sure a value from an earlier ad is not
            // reused, unless the cache lookup below supplies one.
            if (!hasRequiredFields) {
                cachedSource = "";
            }

            feedAdJson.put(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
            );

            JSONObject renderDataJson = new JSONObject();
            renderDataJson.put(StringDecoder.decode("", ""), expectedAdWidth);
            renderDataJson.put(StringDecoder.decode("", ""), expectedAdHeight);
            // The flag is written only when true, so readers see the key missing rather than
            // false.
            if (limit2to3) {
                renderDataJson.put(
                        StringDecoder.decode("", ""),
                        true
                );
            }
            feedAdJson.put(StringDecoder.decode("", ""), renderDataJson);

            // If buildAdInfoJson returns null, org.json's put with a null value removes the key,
            // so this entry is left out and the method does not fail.
            feedAdJson.put(
                    StringDecoder.decode("", ""),
                    buildAdInfoJson(false, ad)
            );

            String sourceUrl = null, sourceCode = null;
            if (ad.getAdSource() != null) {
                sourceUrl = ad.getAdSource().getUrl();
                sourceCode = ad.getAdSource().getCode();
            }

            // The written source is the ad's own URL if it has one, else the host URL of the
            // AdCache entry for the source id, else empty; for example, a source with an empty URL
            // and no cache entry gives an empty string.
            if (!TextUtils.isEmpty(sourceUrl)) {
                cachedSource = sourceUrl;
            } else if (ad.getAdSource() != null && AdCache.touchEntry(ad.getAdSource().getId()) != null) {
                cachedSource = AdCache.touchEntry(ad.getAdSource().getId()).getHostUrl();
            }
            feedAdJson.put(StringDecoder.decode("", ""), cachedSource);
            // A null code removes the key rather than writing null.
            feedAdJson.put(StringDecoder.decode("", ""), sourceCode);

            return feedAdJson;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Copies the ad's display fields into one flat object, adding nested objects for extra fields
     * and video settings; null getter results drop their keys.
     */
    public static JSONObject buildAdInfoJson(boolean encode, AdModel ad) {

        JSONObject object = new JSONObject();
        try {
            object.put(
                    StringDecoder.decode("", ""),
                    ad.getTitle()
            );
            // With an icon present, the key holds its URL or an empty string; with no icon, the
            // key is left out.
            if (ad.getIcon() != null) {

                if (ad.getIcon() != null
                        && !TextUtils.isEmpty(ad.getIcon().getUrl())) {
                    object.put(
                            StringDecoder.decode("", ""),
                            ad.getIcon().getUrl()
                    );
                } else {
                    object.put(
                            StringDecoder.decode("", ""),
                            ""
                    );
                }
            }
            //处理额外字段
            JSONArray arr_ext = new JSONArray();
            // Each extra field becomes an object of name, type and key; its value is not copied
            // here, unlike in extractExtraMap.
            if (ad.getExtraFields() != null) {
                for (int i = 0; i < ad.getExtraFields().size(); i++) {
                    AdExtraField ext = ad.getExtraFields().get(i);
                    JSONObject obj = new JSONObject();
                    obj.put(
                            StringDecoder.decode("", ""),
                            ext.getName()
                    );
                    obj.put(
                            StringDecoder.decode("", ""),
                            ext.getType()
                    );
                    obj.put(
                            StringDecoder.decode("", ""),
                            ext.getKey()
                    );
                    arr_ext.put(obj);
                }
            }
            object.put(StringDecoder.decode("", ""), arr_ext);
            object.put(
                    StringDecoder.decode("", ""),
                    ad.getDescription()
            );
            object.put(StringDecoder.decode("", ""), ad.getSource());
            object.put(
                    StringDecoder.decode("", ""),
                    ad.getInteractionType()
            );
            object.put(StringDecoder.decode("", ""), isSupported(ad));
            object.put(
                    StringDecoder.decode("", ""),
                    ad.getScore()
            );
            object.put(StringDecoder.decode("", ""), ad.getCommentCount());
            object.put(
                    StringDecoder.decode("", ""),
                    ad.getButtonText()
            );
            // The four app fields are written only when app info exists.
            if (ad.getAppInfo() != null) {
                object.put(StringDecoder.decode("", ""), ad.getAppInfo().getAppName());
                object.put(StringDecoder.decode("", ""), ad.getAppInfo().getPackageName());
                object.put(StringDecoder.decode("", ""), ad.getAppInfo().getAppSize());
                object.put(StringDecoder.decode("", ""), ad.getAppInfo().getVersionName());
            }

            VideoParams videoParam = ad.getVideoParams();
            if (videoParam != null) {
                JSONObject temp = videoParam.toJson();
                // Adds a derived number to the video JSON: ratio times thread count, for example
                // 1.5 × 2 = 3.0.
                temp.put(StringDecoder.decode("", ""), ((videoParam.getRatio() * videoParam.getThreadCount())));
                object.put(StringDecoder.decode("", ""), temp);
            }

            // The play URL is written only when a source exists, and it is removed if null.
            if  (ad.getAdSource() != null) {
                String playUrl = ad.getAdSource().getPlayUrl();
                object.put(StringDecoder.decode("", ""), playUrl);
            }

            return object;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the value of the first non-null field whose key matches; TextUtils.equals treats two
     * nulls as equal, so a null key matches a field with a null key.
     */
    public static String getExtraValue(AdModel ad, String key) {
        if (ad == null) {
            return null;
        }

        List<AdExtraField> fieldList = ad.getExtraFields();

        if (fieldList != null && fieldList.size() > 0) {
            for (AdExtraField field : fieldList) {
                if (field == null) continue;
                if (TextUtils.equals(key, field.getKey())) {
                    return field.getValue();
                }
            }
        }

        return null;
    }
}
