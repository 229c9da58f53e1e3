/*
 * Answers view-facing style queries for one DynamicNode. The constructor copies the node's mapped
 * type, value and extra, then picks the node's primary or secondary template according to
 * AdExpressSettings. Almost every getter forwards to a differently named accessor of that chosen
 * template, so it must be non-null before any getter runs. selectLayout can switch templates
 * later. parseColor turns color strings into ARGB ints, and getClickType maps the node's name,
 * type and template fields to an integer click code.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;

import com.bytedance.sdk.component.adexpress.AdExpressSettings;
import com.bytedance.sdk.component.adexpress.dynamic.layout.SizeCalculator;

import strings.StringDecoder;

public class StyleResolver {
    private DynamicNode node;

    // From DynamicNode
    public int type;
    public String value;
    private DynamicTemplate layout;

    private String extra;

    public StyleResolver(DynamicNode node) {
        this.node = node;
        // typeMap.get returns an Integer that is unboxed here, so a node type missing from the map
        // throws NullPointerException.
        this.type = DynamicNode.typeMap.get(node.getType());
        this.value = node.getValue();
        this.extra = node.getExtra();

       // Template mode 1 selects the secondary template, but compat mode below always forces the
       // primary one.
       if(AdExpressSettings.getTemplateMode() == 1) {
           this.layout = node.getSecondaryTemplate();
       }else{
           this.layout = node.getTemplate();
       }
       if(AdExpressSettings.isCompatMode()){
           layout = node.getTemplate();
       }
    }

    public int getWidth() {
        return (int) layout.getAlpha();
    }

    public int getHeight() {
        return (int) layout.getTranslateY();
    }

    public int getLeftOffset() {
        return parseColor(layout.getIconUrl());
    }

    public String getTextValue() {
        // Only type 0 exposes value; getImageUrl (types 2 and 13) and getTextContent (type 1)
        // follow the same pattern, and other types get an empty string.
        return  (type == 0)?value:"";
    }

    /**
     * Compares the template's hint text against three constants and returns Gravity.CENTER (17), 4
     * or 3; anything else, including null, returns 2.
     */
    public int getAlignment() {
        String aligh  = layout.getHintText();
        if(StringDecoder.decode("", "").equals(aligh)){
            return Gravity.CENTER;
        }else if(StringDecoder.decode("", "").equals(aligh)){
            return 4;
        }else if(StringDecoder.decode("", "").equals(aligh)){
            return 3;
        }else{
            return 2;
        }
    }

    public String getImageUrl() {
        return  (type == 2 || type == 13)?value:"";
    }

    public String getTextContent() {
        return  (type == 1)?value:"";
    }

    /**
     * Only type 11 is numeric. Compat mode returns the parsed value as it is; otherwise it is
     * truncated toward zero, so "3.7" gives 3.0. Unparsable text and every other type return -1.
     */
    public double getNumericValue() {
        if(type == 11){
            try{
               double val = Double.parseDouble(value);
               return AdExpressSettings.isCompatMode() ? val:(int) val;
            }catch(NumberFormatException e){
                return -1f;
            }
        }
        return  -1f;
    }

    public int getTopOffset() {
        return parseColor(layout.getActionUrl());
    }

    /**
     * The checks run in order and the first match wins. Three name matches give 6; two others give
     * 0; type 10 with a matching footer gives 5. A clickable node with custom rendering gives 0,
     * which must be tested before plain clickable (7). After one more name match (3), the caption
     * decides, and an empty or excluded caption gives 0.
     */
    public int getClickType() {
        String cmd = layout.getCaption();
        if( StringDecoder.decode("", "").equals(node.getName()) ||
                StringDecoder.decode("", "").equals(node.getName()) ||
                TextUtils.equals(StringDecoder.decode("", ""), node.getName())) {
            return 6;
        }
        else if( StringDecoder.decode("", "").equals(node.getName()) ||
                StringDecoder.decode("", "").equals(node.getName())){
            return 0;
        }else if(type == 10 && TextUtils.equals(layout.getFooter(),StringDecoder.decode("", ""))){
            return 5;
        }
        else if(isClickable() && isCustomRender()){
            return 0;
        }else if(isClickable()){
            return 7;
        }
        else if(StringDecoder.decode("", "").equals(node.getName())) {
            return 3;
        }else if(!TextUtils.isEmpty(cmd) && !cmd.equals( StringDecoder.decode("", ""))) {
            if (cmd.equals(StringDecoder.decode("", "")) || (type == 7 && TextUtils.equals(cmd,StringDecoder.decode("", "")))) {
                // In compat mode with a template that shows the logo this returns 11; otherwise it
                // returns 4.
                return ((AdExpressSettings.isCompatMode() && node.getTemplate() != null) && node.getTemplate().isShowLogo())?11:4;
            }else if(cmd.equals(StringDecoder.decode("", ""))) {
                return 1;
            }
            else if(cmd.equals(StringDecoder.decode("", ""))) {
                return 2;
            }else{
                // A caption that matches none of the constants falls back to the footer: a match
                // gives 2, and anything else gives 0.
                String footer = layout.getFooter();
                if(StringDecoder.decode("", "").equals(footer) ){
                    return 2;
                }
                return 0;
            }
        }else{
            return  0;
        }
    }

    /**
     * Compat mode also accepts names that contain any of three substrings; in every mode, three
     * exact names qualify.
     */
    private boolean isClickable(){
        if(AdExpressSettings.isCompatMode()){
            if(node.getName().contains(StringDecoder.decode("", "")) ||
              node.getName().contains(StringDecoder.decode("", "")) || node.getName().contains(StringDecoder.decode("", ""))){
                return  true;
            }
        }
        return StringDecoder.decode("", "").equals(node.getName()) ||
                StringDecoder.decode("", "").equals(node.getName()) || StringDecoder.decode("", "").equals(node.getName())
                ;
    }
    /**
     * Always false in compat mode. Otherwise true when value contains a marker or SizeCalculator
     * reports fallback text.
     */
    private boolean isCustomRender(){
        if(AdExpressSettings.isCompatMode()){
            return  false;
        }
        return (!TextUtils.isEmpty(value) && value.contains(StringDecoder.decode("", ""))) || SizeCalculator.hasFallbackText();
    }

    public int getRightOffset() {
        return parseColor(layout.getBgUrl());
    }

    /**
     * The input must contain both delimiters, since the text between them is split. Exactly four
     * parts become floats; any other count gives four zeros, and a non-numeric part throws
     * NumberFormatException.
     */
    public static float[] parseFloatArray(String input) {
        String innerContent = input.substring(input.indexOf(StringDecoder.decode("", "")) + 1, input.indexOf(StringDecoder.decode("", "")));
        String[] parts = innerContent.split(StringDecoder.decode("", ""));
        if(parts != null && parts.length == 4) {
            float a = Float.parseFloat(parts[0]);
            float b = Float.parseFloat(parts[1]);
            float c = Float.parseFloat(parts[2]);
            float d = Float.parseFloat(parts[3]);

            return new float[] {a, b, c, d};
        }else{
            return new float[]{0,0,0,0};
        }
    }

    public void setOpacity(float opacity) {
        layout.setScale(opacity);
    }

    /**
     * Empty or null input gives black and one constant gives transparent. Seven- or nine-character
     * strings starting with '#' go to Color.parseColor. A prefixed four-number form reads r, g and
     * b as 0 to 255 values and a as a fraction from 0 to 1. Every other form gives black.
     */
    public static int parseColor(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return Color.BLACK;
        } else if (raw.equals(StringDecoder.decode("", ""))) {
            return Color.TRANSPARENT;
        } else if (raw.charAt(0) == '#' && raw.length() == 7) {
            return Color.parseColor(raw);
        } else if (raw.charAt(0) == '#' && raw.length() == 9) {
            return Color.parseColor(raw);
        } else if (raw.startsWith(StringDecoder.decode("", ""))) {
            String inner = raw.substring(raw.indexOf(StringDecoder.decode("", "")) + 1, raw.indexOf(StringDecoder.decode("", "")));
            String[] numbers = inner.split(StringDecoder.decode("", ""));
            if(numbers != null && numbers.length == 4) {
                float r = Float.parseFloat(numbers[0]);
                float g = Float.parseFloat(numbers[1]);
                float b = Float.parseFloat(numbers[2]);
                float a = Float.parseFloat(numbers[3]);
                int argb = 0;
                // Alpha is scaled and rounded, while r, g and b are only truncated. For example,
                // 255, 0, 0, 0.5 gives alpha (int)(127.5 + 0.5) = 128, so the result is
                // 0x80FF0000.
                argb |= (int) (a * 255 + 0.5f) << 24;
                argb |= (int) r << 16;
                argb |= (int) g << 8;
                argb |= (int) b;
                return argb;
            }else{
                return Color.BLACK;
            }
        } else {
            return Color.BLACK;
        }
    }

    /**
     * Type 1 selects the secondary template and anything else the primary. The choice replaces
     * layout even when it is null, and the boolean reports whether it exists.
     */
    public boolean selectLayout(int type) {
        if ( node == null) return false;
        if(type == 1){
            this.layout = node.getSecondaryTemplate();
        }else{
            this.layout = node.getTemplate();
        }
        return layout != null;
    }

    public int getPaddingTop(){
       return layout.getStartTime();
    }
    public int getPaddingBottom(){
        return layout.getSequence();
    }
    public int getPaddingLeft(){
        return layout.getDuration();
    }
    public int getPaddingRight(){
        return layout.getRotation();
    }
    public int getMaxLines(){
        return  layout.getPriority();
    }
    public String getFontFamily(){
        return layout.getImageAlt();
    }
    public String getTypeName(){
        return layout.getFooter();
    }
    public boolean isVisibleToUser() {
        return layout.isShadowVisible();
    }
    public int getMaxWidth() {
        return layout.getStrokeColor();
    }
    public int getMinHeight() {
        return layout.getStrokeWidth();
    }
    public String getBackgroundColor(){
        return layout.getDescription();
    }
    public int getZIndex(){
        return layout.getFillMode();
    }
    public int getCornerRadius(){
        return layout.getMinWidth();
    }
    public int getShadowBlur(){
        return layout.getLayoutType();
    }
    public int getBorderWidth(){
        return layout.getGravity();
    }
    public int getBorderRadius(){
        return layout.getBackgroundColor();
    }
    public boolean isBold(){
        return layout.isSkippable();
    }

    public String getSubtitle(){
        return layout.getSubtitle();
    }
    public String getHintText(){
        return layout.getShapeColor();
    }
    public String getTextShadow(){
        return layout.getTag();
    }
    public boolean isEnabled(){
        return layout.isValid();
    }

    public  boolean isScrollable(){
        return layout.isScrollable();
    }
    public  int getMaximumHeight(){
        return layout.getMaxHeight();
    }
    public String getSrc(){
        return layout.getVideoUrl();
    }
    public boolean isAutoPlay(){
        return layout.isEnabled();
    }
    public int getDuration(){
        return layout.getWidthSize();
    }
    public double getWeight(){
        return layout.getDelayRatio();
    }

    public  int getScaleX(){
        return (int) layout.getRotationDeg();
    }
    public  int getScaleY(){
        return (int) layout.getTranslateX();
    }
    public  float getTextSize(){
        return layout.getPivotX();
    }
    public  int getGravity(){
        // Works from getAlignment's codes: 4 gives CENTER and 3 gives RIGHT. Every other code,
        // including 17 and 2, falls through to LEFT.
        int alignment = getAlignment();
        if(alignment == 4){
            return Gravity.CENTER;
        }else if(alignment == 3){
            return Gravity.RIGHT;
        }else {
            return Gravity.LEFT;
        }
    }
    public  String getExtra(){
        return extra;
    }
    public  double getLineSpacing(){
        return layout.getStartRatio();
    }
    public  float getLetterSpacing(){
        return layout.getScale();
    }
    public  float getStrokeWidth(){
        return layout.getOffsetX();
    }
    public  int getMinimumWidth(){
        return layout.getMinHeight();
    }
}
