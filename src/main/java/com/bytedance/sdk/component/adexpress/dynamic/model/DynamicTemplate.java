/*
 * Holds the settings of one dynamic template read from a JSON object. fromJson builds an instance
 * field by field, using either an explicit fallback or org.json's opt defaults for missing keys,
 * and turns an optional array into a list of DynamicItem objects. Two nested JSON objects kept
 * during that parse can later be replayed onto the same instance through applyInitJson and
 * applyExtraJson, which walk the nested object's keys and overwrite only the fields they
 * recognise. Each JSON key is produced by a StringDecoder.decode call at the point of use.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import stringtable.StringDecoder;

/**
 * A mutable holder with no constructor logic: every field starts at the Java default (null, 0 or
 * false) until fromJson or a setter writes it.
 */
public class DynamicTemplate {
    private String name;
    private String label;
    private String hintText;
    private boolean enabled;
    private int widthSize;
    private int heightSize;
    /**
     * fromJson falls back to 1.2 for this field when its key is absent, where most numeric fields
     * fall back to 0.
     */
    private double ratio;
    private int maxRetry;
    private boolean skippable;
    private boolean autoClose;
    private int cornerRadius;
    private boolean fullScreen;
    private int sortOrder;
    private String fontWeight;
    private boolean clipped;
    private boolean swipeable;
    private boolean doubleTap;
    private boolean longPress;
    private String shadowColor;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int shadowRadius;
    private boolean shadowVisible;
    private int strokeWidth;
    private int strokeColor;
    private int fillColor;
    private int dashGap;
    private int delay;
    private int repeatCount;
    private String shapeType;
    private String shapeColor;
    private int textColor;
    private int backgroundColor;
    private int gravity;
    private int maxLines;
    private int minWidth;
    private int minHeight;
    private boolean reverse;
    private int offset;
    private boolean showTitle;
    private boolean showLogo;
    /**
     * fromJson falls back to 120 when the key is missing.
     */
    private int layoutType;
    /**
     * Can be written by fromJson and again by applyJsonFields, so its final value comes from the
     * last source that carried the matching key.
     */
    private boolean hidden;
    private String tag;
    /**
     * This field and the ones down to media have no setters: fromJson assigns them directly, and
     * neither override pass can change them afterwards.
     */
    private int positionMode;
    private boolean scrollable;
    private int maxHeight;
    private String textAlign;
    /**
     * Read from JSON as a double and narrowed to float, so precision beyond float is dropped.
     */
    private float fontSize;
    private int fontWeightValue;
    private double lineHeight;
    private int letterSpacing;
    private boolean lineLimit;
    private boolean textShrink;
    private boolean shrinkable;
    private String widthMode;
    private String heightMode;
    /**
     * Null when the key is missing or its value is not a JSON object, as optJSONObject returns in
     * those cases.
     */
    private JSONObject media;

    // === Items ===
    private List<DynamicItem> items;

    /**
     * Source of the override pass run by applyInitJson; null when fromJson found no object under
     * its key, which makes that pass do nothing.
     */
    private JSONObject initJson;
    /**
     * Source of the pass run by applyExtraJson, with the same null behaviour as initJson.
     */
    private JSONObject extraJson;
    /**
     * Only stored and handed back by getStyleJson; neither override pass reads from it.
     */
    private JSONObject styleJson;

    private String iconUrl;
    private String bgUrl;
    private String videoUrl;
    private String actionUrl;
    private String deepLink;
    private String packageName;
    private String title;
    private String subtitle;
    private String description;
    private String caption;
    private String footer;
    private String sourceUrl;
    private String targetUrl;
    /**
     * fromJson reads this with optDouble and no fallback, so a missing key leaves NaN; a value
     * above zero is added to each parsed item's start delay.
     */
    private double startRatio;
    /**
     * Also read without a fallback, so it is NaN when the key is absent.
     */
    private double endRatio;
    private float radius;
    private float offsetX;
    private float offsetY;
    private float scale;
    private int rotation;
    private float translateX;
    private float translateY;
    private float pivotX;
    private float rotationDeg;
    private float alpha;
    /**
     * fromJson falls back to -1 here rather than 0, and applyJsonFields never touches it.
     */
    private int fillMode;
    private int duration;
    private String imageAlt;
    private double delayRatio;
    private int startTime;
    private int sequence;
    private boolean valid;
    private int priority;

    // Overrides fields of the template with the values present in the given JSON object
    private void applyJsonFields(DynamicTemplate t, JSONObject json) {
        // A null template or a null object makes the call a no-op; applyInitJson and
        // applyExtraJson depend on this when fromJson stored no nested object.
        if (t == null || json == null) return;
        // Only keys present in the object are visited, so any field whose key is absent keeps the
        // value it already had.
        Iterator<String> it = json.keys();
        while (it.hasNext()) {
            // The key is compared against each decoded name in chain order and only the first
            // match is applied; a key that matches no branch is skipped without error. Every
            // comparison calls decode again, so a key that matches late or not at all costs one
            // decode per branch tried.
            String k = it.next();
            // Values use the opt methods without fallbacks: a present value that cannot be coerced
            // gives 0 for ints, NaN for doubles and false for booleans, and optInt truncates, so a
            // width of 3.7 is stored as 3. Float fields are narrowed from the double read.
            if (k.equals(StringDecoder.decode("", "")))        t.setHidden(json.optBoolean(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setName(json.optString(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setCaption(json.optString(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setFooter(json.optString(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setLabel(json.optString(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setHintText(json.optString(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setIconUrl(json.optString(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setBgUrl(json.optString(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setVideoUrl(json.optString(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setActionUrl(json.optString(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setDeepLink(json.optString(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setPackageName(json.optString(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setTitle(json.optString(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setSubtitle(json.optString(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setDescription(json.optString(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setSourceUrl(json.optString(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setTargetUrl(json.optString(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setStartRatio(json.optDouble(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setEndRatio(json.optDouble(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setRadius((float) json.optDouble(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setOffsetY((float) json.optDouble(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setScale((float) json.optDouble(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setOffsetX((float) json.optDouble(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setValid(json.optBoolean(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setPivotX((float) json.optDouble(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setAlpha((float) json.optDouble(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setRotationDeg((float) json.optDouble(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setTranslateX((float) json.optDouble(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setTranslateY((float) json.optDouble(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setEnabled(json.optBoolean(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setWidthSize(json.optInt(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setRatio(json.optDouble(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setMaxRetry(json.optInt(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setAutoClose(json.optBoolean(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setCornerRadius(json.optInt(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setFullScreen(json.optBoolean(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setSortOrder(json.optInt(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setFontWeight(json.optString(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setClipped(json.optBoolean(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setSwipeable(json.optBoolean(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setDoubleTap(json.optBoolean(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setLongPress(json.optBoolean(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setShadowColor(json.optString(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setPaddingTop(json.optInt(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setPaddingRight(json.optInt(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setHeightSize(json.optInt(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setPaddingLeft(json.optInt(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setShadowRadius(json.optInt(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setShadowVisible(json.optBoolean(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setStrokeWidth(json.optInt(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setStrokeColor(json.optInt(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setFillColor(json.optInt(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setDashGap(json.optInt(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setDelay(json.optInt(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setRepeatCount(json.optInt(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setShapeType(json.optString(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setTextColor(json.optInt(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setGravity(json.optInt(k));
            else if (k.equals(StringDecoder.decode("", "")))   t.setBackgroundColor(json.optInt(k));
        }
    }

    /**
     * Overwrites fields from initJson. Running applyExtraJson afterwards lets extra values win for
     * keys present in both, since the later pass writes last. Items were already shifted by
     * startRatio inside fromJson, so a new start ratio applied here does not move them again.
     */
    public void applyInitJson() {applyJsonFields(this, initJson);}
    /**
     * Same walk as applyInitJson but over extraJson; it is a no-op when extraJson is null.
     */
    public void applyExtraJson() {applyJsonFields(this, extraJson);}

    public String getSubtitle() {return subtitle;}
    public String getDescription() {return description;}
    public String getCaption() {return caption;}

    public int getStartTime() {return startTime;}
    public int getRotation() {return rotation;}
    public int getDuration() {return duration;}

    /**
     * Returns the stored reference itself, so changes made to the returned object show up through
     * this template too.
     */
    public JSONObject getStyleJson() {return styleJson;}

    public int getFillMode() {return fillMode;}
    public double getDelayRatio() {return delayRatio;}

    public int getPriority() {return priority;}
    public String getImageAlt() {return imageAlt;}

    public float getScale() {return scale;}
    public float getOffsetX() {return offsetX;}

    public boolean isValid() {return valid;}

    public float getAlpha() {return alpha;}
    public float getRotationDeg() {return rotationDeg;}
    public float getTranslateX() {return translateX;}
    public float getTranslateY() {return translateY;}
    public float getPivotX() {return pivotX;}
    /**
     * NaN when fromJson saw no start ratio and no override supplied one; callers comparing it
     * should expect that.
     */
    public double getStartRatio() {return startRatio;}
    public double getEndRatio() {return endRatio;}

    public String getHintText() {return hintText;}
    public String getIconUrl() {return iconUrl;}
    public String getBgUrl() {return bgUrl;}
    public String getVideoUrl() {return videoUrl;}
    public String getActionUrl() {return actionUrl;}
    public String getPackageName() {return packageName;}
    public String getTitle() {return title;}

    public String getSourceUrl() {return sourceUrl;}
    public String getTargetUrl() {return targetUrl;}
    public boolean isEnabled() {return enabled;}
    public int getWidthSize() {return widthSize;}
    public int getHeightSize() {return heightSize;}
    public int getPaddingLeft() {return paddingLeft;}
    public int getPaddingTop() {return paddingTop;}
    public int getPaddingRight() {return paddingRight;}
    public double getRatio() {return ratio;}
    public int getMaxRetry() {return maxRetry;}
    public boolean isAutoClose() {return autoClose;}
    public int getCornerRadius() {return cornerRadius;}
    public boolean isFullScreen() {return fullScreen;}
    public int getSortOrder() {return sortOrder;}
    public String getFontWeight() {return fontWeight;}
    public boolean isClipped() {return clipped;}
    public boolean isSwipeable() {return swipeable;}
    public boolean isDoubleTap() {return doubleTap;}
    public boolean isLongPress() {return longPress;}
    public String getShadowColor() {return shadowColor;}
    public int getShadowRadius() {return shadowRadius;}
    public boolean isShadowVisible() {return shadowVisible;}
    public int getStrokeWidth() {return strokeWidth;}
    public int getStrokeColor() {return strokeColor;}
    public int getFillColor() {return fillColor;}
    public int getDashGap() {return dashGap;}
    public int getDelay() {return delay;}
    public int getRepeatCount() {return repeatCount;}
    public String getShapeType() {return shapeType;}
    public int getTextColor() {return textColor;}
    public int getBackgroundColor() {return backgroundColor;}
    public int getGravity() {return gravity;}
    public boolean isSkippable() {return skippable;}
    public String getShapeColor() {return shapeColor;}
    /**
     * Returns the list itself, or null when fromJson saw no array or stopped on an element it
     * could not read as an object.
     */
    public List<DynamicItem> getItems() {return items;}
    public int getMaxLines() {return maxLines;}
    public int getMinWidth() {return minWidth;}
    public int getMinHeight() {return minHeight;}
    public boolean isReverse() {return reverse;}
    public int getOffset() {return offset;}
    public boolean isShowTitle() {return showTitle;}
    public boolean isShowLogo() {return showLogo;}
    public int getLayoutType() {return layoutType;}
    public String getTag() {return tag;}
    public boolean isHidden() {return hidden;}
    public int getPositionMode() {return positionMode;}
    public boolean isScrollable() {return scrollable;}
    public int getMaxHeight() {return maxHeight;}
    public String getTextAlign() {return textAlign;}
    public float getFontSize() {return fontSize;}
    public int getFontWeightValue() {return fontWeightValue;}
    public double getLineHeight() {return lineHeight;}
    public int getLetterSpacing() {return letterSpacing;}
    public boolean isLineLimit() {return lineLimit;}
    public boolean isTextShrink() {return textShrink;}
    public boolean isShrinkable() {return shrinkable;}
    public String getWidthMode() {return widthMode;}
    public String getHeightMode() {return heightMode;}
    /**
     * Returns the stored object or null, with the same shared-reference behaviour as getStyleJson.
     */
    public JSONObject getMedia() {return media;}

    public void setMinHeight(int minHeight) {this.minHeight = minHeight;}

    public void setOffset(int offset) {this.offset = offset;}

    public void setLayoutType(int layoutType) {this.layoutType = layoutType;}

    public void setStartTime(int startTime) {this.startTime = startTime;}

    public void setRotation(int rotation) {this.rotation = rotation;}

    public void setDuration(int duration) {this.duration = duration;}

    public void setFillMode(int fillMode) {this.fillMode = fillMode;}

    public void setPriority(int priority) {this.priority = priority;}

    public void setTranslateX(float translateX) {this.translateX = translateX;}

    public void setTranslateY(float translateY) {this.translateY = translateY;}

    public void setPivotX(float pivotX) {this.pivotX = pivotX;}

    public void setPackageName(String packageName) {this.packageName = packageName;}

    public void setTitle(String title) {this.title = title;}

    public void setDescription(String description) {this.description = description;}

    public void setCaption(String caption) {this.caption = caption;}

    public void setFooter(String footer) {this.footer = footer;}

    public void setSourceUrl(String url) {this.sourceUrl = url;}

    public void setTargetUrl(String url) {this.targetUrl = url;}

    public void setFontWeight(String v) {this.fontWeight = v;}

    public void setShadowColor(String v) {this.shadowColor = v;}

    public void setDelay(int delay) {this.delay = delay;}

    public void setRepeatCount(int repeatCount) {this.repeatCount = repeatCount;}

    public void setTextColor(int textColor) {this.textColor = textColor;}

    public void setBackgroundColor(int backgroundColor) {this.backgroundColor = backgroundColor;}

    public void setGravity(int gravity) {this.gravity = gravity;}

    public void setMaxLines(int maxLines) {this.maxLines = maxLines;}

    public void setMinWidth(int minWidth) {this.minWidth = minWidth;}

    public void setOffsetX(float offsetX) {this.offsetX = offsetX;}

    public void setOffsetY(float offsetY) {this.offsetY = offsetY;}

    public void setRadius(float radius) {this.radius = radius;}

    public void setAlpha(float v) {this.alpha = v;}
    public void setRotationDeg(float rotationDeg) {this.rotationDeg = rotationDeg;}
    public void setVideoUrl(String videoUrl) {this.videoUrl = videoUrl;}
    public void setDoubleTap(boolean doubleTap) {this.doubleTap = doubleTap;}
    public void setHeightSize(int heightSize) {this.heightSize = heightSize;}
    public void setActionUrl(String actionUrl) {this.actionUrl = actionUrl;}
    public void setLongPress(boolean longPress) {this.longPress = longPress;}
    public void setDeepLink(String deepLink) {this.deepLink = deepLink;}

    public void setShadowVisible(boolean shadowVisible) {this.shadowVisible = shadowVisible;}
    public void setPaddingLeft(int paddingLeft) {this.paddingLeft = paddingLeft;}
    public void setPaddingTop(int paddingTop) {this.paddingTop = paddingTop;}
    public void setReverse(boolean reverse) {this.reverse = reverse;}
    public void setShowTitle(boolean showTitle) {this.showTitle = showTitle;}

    public void setPaddingRight(int paddingRight) {this.paddingRight = paddingRight;}

    public void setWidthSize(int widthSize) {this.widthSize = widthSize;}

    public void setIconUrl(String iconUrl) {this.iconUrl = iconUrl;}

    public void setBgUrl(String bgUrl) {this.bgUrl = bgUrl;}

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setShowLogo(boolean showLogo) {
        this.showLogo = showLogo;
    }

    public void setMaxRetry(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public void setClipped(boolean v) {
        this.clipped = v;
    }

    public void setSwipeable(boolean v) {
        this.swipeable = v;
    }

    public void setStrokeWidth(int v) {
        this.strokeWidth = v;
    }

    public void setStrokeColor(int v) {
        this.strokeColor = v;
    }

    public void setFillColor(int v) {
        this.fillColor = v;
    }

    public void setDashGap(int v) {
        this.dashGap = v;
    }

    public void setShapeType(String v) {
        this.shapeType = v;
    }

    public void setShapeColor(String v) {
        this.shapeColor = v;
    }

    public void setStartRatio(double startRatio) {
        this.startRatio = startRatio;
    }

    public void setEndRatio(double endRatio) {
        this.endRatio = endRatio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setShadowRadius(int shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }

    /**
     * Replacing this object changes what a later applyInitJson writes; fields already applied from
     * the previous object stay as they are.
     */
    public void setInitJson(JSONObject json) {
        this.initJson = json;
    }

    /**
     * Same as setInitJson, for the pass run by applyExtraJson.
     */
    public void setExtraJson(JSONObject json) {
        this.extraJson = json;
    }

    public void setStyleJson(JSONObject json) {
        this.styleJson = json;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setDelayRatio(double delayRatio) {
        this.delayRatio = delayRatio;
    }

    public void setImageAlt(String imageAlt) {
        this.imageAlt = imageAlt;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    /**
     * Stores the reference as given, so null is accepted and later seen through getItems.
     */
    public void setItems(List<DynamicItem> items) {
        this.items = items;
    }

    public String getFooter() {return footer;}
    /**
     * Returns null for null input, otherwise a new template. Each key is looked up on its own, so
     * a missing one takes the stated fallback or org.json's default: an empty string, 0, false,
     * NaN or null for objects.
     */
    public static DynamicTemplate fromJson(JSONObject json) {
        if (json == null) return null;
        DynamicTemplate c = new DynamicTemplate();

        // String fields here pass a decoded fallback to optString, which is returned only when the
        // key is absent.
        c.setName(json.optString(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        c.setCaption(json.optString(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        c.setFooter(json.optString(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        c.setLabel(json.optString(StringDecoder.decode("", ""), StringDecoder.decode("", "")));

        c.setHintText(json.optString(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        c.setIconUrl(json.optString(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        c.setBgUrl(json.optString(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        c.setVideoUrl(json.optString(StringDecoder.decode("", ""), ""));
        c.setActionUrl(json.optString(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        c.setDeepLink(json.optString(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        c.setPackageName(json.optString(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        c.setTitle(json.optString(StringDecoder.decode("", ""), StringDecoder.decode("", "")));

        c.setSubtitle(json.optString(StringDecoder.decode("", ""), ""));
        c.setDescription(json.optString(StringDecoder.decode("", ""), ""));
        // Falls back to -1 instead of the 0 that optInt would give without a fallback.
        c.setFillMode(json.optInt(StringDecoder.decode("", ""), -1));

        c.setSourceUrl(json.optString(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        c.setTargetUrl(json.optString(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        // No fallback here, so a missing start ratio is NaN; the item loop's greater-than-zero
        // test is false for NaN and leaves every delay unshifted.
        c.setStartRatio(json.optDouble(StringDecoder.decode("", "")));
        c.setEndRatio(json.optDouble(StringDecoder.decode("", "")));

        // Transform values are read as doubles and narrowed to float; the explicit 0 fallback
        // replaces the NaN that a missing key would otherwise give.
        c.setRadius((float) json.optDouble(StringDecoder.decode("", ""), 0));
        c.setOffsetY((float) json.optDouble(StringDecoder.decode("", ""), 0));
        c.setScale((float) json.optDouble(StringDecoder.decode("", ""), 0));
        c.setOffsetX((float) json.optDouble(StringDecoder.decode("", ""), 0));
        c.setValid(json.optBoolean(StringDecoder.decode("", ""), false));
        c.setPivotX((float) json.optDouble(StringDecoder.decode("", ""), 0));
        c.setAlpha((float) json.optDouble(StringDecoder.decode("", ""), 0));

        c.setRotationDeg((float) json.optDouble(StringDecoder.decode("", ""), 0));
        c.setTranslateX((float) json.optDouble(StringDecoder.decode("", ""), 0));
        c.setTranslateY((float) json.optDouble(StringDecoder.decode("", ""), 0));

        c.setEnabled(json.optBoolean(StringDecoder.decode("", ""), false));
        c.setWidthSize(json.optInt(StringDecoder.decode("", ""), 0));
        // A missing ratio yields 1.2: an object without the key gives getRatio() of 1.2, while one
        // holding 0.5 gives 0.5.
        c.setRatio(json.optDouble(StringDecoder.decode("", ""), 1.2));
        c.setMaxRetry(json.optInt(StringDecoder.decode("", ""), 0));
        c.setAutoClose(json.optBoolean(StringDecoder.decode("", ""), false));
        // From here most calls pass no fallback, so absent ints become 0, booleans false and
        // strings empty.
        c.setCornerRadius(json.optInt(StringDecoder.decode("", "")));
        c.setFullScreen(json.optBoolean(StringDecoder.decode("", "")));
        c.setSortOrder(json.optInt(StringDecoder.decode("", "")));
        c.setFontWeight(json.optString(StringDecoder.decode("", "")));
        c.setClipped(json.optBoolean(StringDecoder.decode("", "")));
        c.setSwipeable(json.optBoolean(StringDecoder.decode("", "")));
        c.setDoubleTap(json.optBoolean(StringDecoder.decode("", "")));
        c.setLongPress(json.optBoolean(StringDecoder.decode("", "")));
        c.setShadowColor(json.optString(StringDecoder.decode("", "")));
        c.setPaddingTop(json.optInt(StringDecoder.decode("", "")));
        c.setPaddingRight(json.optInt(StringDecoder.decode("", "")));
        c.setHeightSize(json.optInt(StringDecoder.decode("", "")));
        c.setPaddingLeft(json.optInt(StringDecoder.decode("", "")));
        c.setShadowRadius(json.optInt(StringDecoder.decode("", "")));
        c.setShadowVisible(json.optBoolean(StringDecoder.decode("", "")));
        c.setStrokeWidth(json.optInt(StringDecoder.decode("", "")));
        c.setStrokeColor(json.optInt(StringDecoder.decode("", "")));
        c.setFillColor(json.optInt(StringDecoder.decode("", "")));
        c.setDashGap(json.optInt(StringDecoder.decode("", "")));
        c.setDelay(json.optInt(StringDecoder.decode("", "")));
        c.setRepeatCount(json.optInt(StringDecoder.decode("", "")));
        // Unlike its neighbours, the shape type takes a decoded fallback when its key is missing.
        c.setShapeType(json.optString(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        c.setTextColor(json.optInt(StringDecoder.decode("", "")));
        c.setGravity(json.optInt(StringDecoder.decode("", "")));
        c.setBackgroundColor(json.optInt(StringDecoder.decode("", "")));
        c.setImageAlt(json.optString(StringDecoder.decode("", "")));
        c.setMaxLines(json.optInt(StringDecoder.decode("", "")));
        c.setMinWidth(json.optInt(StringDecoder.decode("", ""), 0));
        // A missing layout type becomes 120 rather than 0.
        c.setLayoutType(json.optInt(StringDecoder.decode("", ""), 120));
        c.setHidden(json.optBoolean(StringDecoder.decode("", ""), false));
        // The nested object is only stored at this point; its values do not reach the fields until
        // applyInitJson is called.
        c.setInitJson(json.optJSONObject(StringDecoder.decode("", "")));
        // Also stored only; the matching pass is applyExtraJson.
        c.setExtraJson(json.optJSONObject(StringDecoder.decode("", "")));
        c.setMinHeight(json.optInt(StringDecoder.decode("", "")));
        c.setReverse(json.optBoolean(StringDecoder.decode("", "")));
        c.setOffset(json.optInt(StringDecoder.decode("", "")));
        c.setShowTitle(json.optBoolean(StringDecoder.decode("", ""), false));
        c.setShowLogo(json.optBoolean(StringDecoder.decode("", ""), false));
        c.setDelayRatio(json.optDouble(StringDecoder.decode("", ""), 0.0));
        c.setPriority(json.optInt(StringDecoder.decode("", ""), 0));

        c.setStartTime(json.optInt(StringDecoder.decode("", ""), 0));
        c.setSequence(json.optInt(StringDecoder.decode("", ""), 0));
        c.setDuration(json.optInt(StringDecoder.decode("", ""), 0));
        c.setRotation(json.optInt(StringDecoder.decode("", ""), 0));
        // Kept as an object and never unpacked into fields by this class.
        c.setStyleJson(json.optJSONObject(StringDecoder.decode("", "")));

        c.setShapeColor(json.optString(StringDecoder.decode("", "")));
        // These fields have no setters and are written directly, which works because fromJson is a
        // member of the same class.
        c.positionMode = json.optInt(StringDecoder.decode("", ""), 0);
        c.scrollable = json.optBoolean(StringDecoder.decode("", ""), false);
        c.maxHeight = json.optInt(StringDecoder.decode("", ""), 0);
        c.textAlign = json.optString(StringDecoder.decode("", ""));
        // Read as a double with a 0 fallback and narrowed to float.
        c.fontSize = (float) json.optDouble(StringDecoder.decode("", ""), 0);
        c.fontWeightValue = json.optInt(StringDecoder.decode("", ""), 0);
        c.lineHeight = json.optDouble(StringDecoder.decode("", ""), 0);
        c.letterSpacing = json.optInt(StringDecoder.decode("", ""), 0);
        c.lineLimit = json.optBoolean(StringDecoder.decode("", ""), false);
        c.textShrink = json.optBoolean(StringDecoder.decode("", ""), false);
        c.shrinkable = json.optBoolean(StringDecoder.decode("", ""), false);
        c.widthMode = json.optString(StringDecoder.decode("", ""));
        c.heightMode = json.optString(StringDecoder.decode("", ""));
        // Null when the key is missing or holds something other than an object.
        c.media = json.optJSONObject(StringDecoder.decode("", ""));

        // The array is parsed inside a try block because getJSONObject throws when an element is
        // not an object. The catch then leaves items null and drops items already built, since
        // setItems runs only after the loop ends.
        try {
            JSONArray itemsArr = json.optJSONArray(StringDecoder.decode("", ""));
            // A missing key or a value that is not an array leaves items null rather than an empty
            // list.
            if (itemsArr != null) {
                List<DynamicItem> itemsList = new ArrayList<>();
                for (int i = 0; i < itemsArr.length(); i++) {
                    JSONObject itemJson = itemsArr.getJSONObject(i);
                    // Each item is filled from its own keys, mostly with no fallback, so missing
                    // numbers read as 0 for ints and longs and NaN for doubles.
                    DynamicItem item = new DynamicItem();
                    item.setType(itemJson.optString(StringDecoder.decode("", "")));
                    item.setStartValue(itemJson.optDouble(StringDecoder.decode("", "")));
                    item.setEndValue(itemJson.optDouble(StringDecoder.decode("", "")));
                    item.setStepValue(itemJson.optDouble(StringDecoder.decode("", "")));
                    item.setSubtitle(itemJson.optString(StringDecoder.decode("", "")));
                    item.setStartDelay(itemJson.optDouble(StringDecoder.decode("", "")));
                    item.setDirection(itemJson.optInt(StringDecoder.decode("", "")));
                    item.setInterpolator(itemJson.optString(StringDecoder.decode("", "")));
                    item.setSpeed(itemJson.optDouble(StringDecoder.decode("", "")));
                    item.setLoopMode(itemJson.optInt(StringDecoder.decode("", "")));
                    // Duration is read as a long here, while the template's own duration is an
                    // int.
                    item.setDuration(itemJson.optLong(StringDecoder.decode("", "")));
                    item.setInterval(itemJson.optInt(StringDecoder.decode("", "")));
                    // The repeat count falls back to 1, not 0, when the item omits it.
                    item.setRepeatCount(itemJson.optInt(StringDecoder.decode("", ""), 1));
                    item.setOrder(itemJson.optInt(StringDecoder.decode("", "")));
                    item.setFillMode(itemJson.optInt(StringDecoder.decode("", "")));
                    item.setTarget(itemJson.optString(StringDecoder.decode("", "")));
                    item.setProperty(itemJson.optString(StringDecoder.decode("", "")));
                    item.setWidth(itemJson.optInt(StringDecoder.decode("", "")));
                    item.setHeight(itemJson.optInt(StringDecoder.decode("", "")));
                    item.setId(itemJson.optString(StringDecoder.decode("", "")));
                    // shift the item by the template's start ratio
                    if (c.getStartRatio() > 0) {
                        // Example: an item delay of 0.2 with a start ratio of 0.5 becomes 0.7; a
                        // ratio of 0 or NaN leaves 0.2 unchanged.
                        item.setStartDelay(item.getStartDelay() + c.getStartRatio());
                    }
                    // Items keep the order of the array, since elements are read by index from 0
                    // upward.
                    itemsList.add(item);
                }
                // Reached only when every element was read as an object.
                c.setItems(itemsList);
            }
        }catch (Exception e) {
            // The error is only printed and the template is still returned, with all fields set
            // above kept and items left null.
            e.printStackTrace();
        }
        return c;
    }
}
