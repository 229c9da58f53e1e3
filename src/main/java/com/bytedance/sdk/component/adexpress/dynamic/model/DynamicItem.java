/*
 * Holds one animation's settings as read from a template: setters fill the fields, and getters
 * hand them back under the names the animators use, several of them reading the same field.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

/**
 * One animation of a dynamic-layout element, as the template describes it.
 */
public class DynamicItem {
    private String type;
    private double startValue;
    private double endValue;
    private double stepValue;
    private String subtitle;
    private double startDelay;
    private int direction;
    private String interpolator;
    private double speed;
    private int loopMode;
    private long duration;
    private int interval;
    private int repeatCount;
    private int order;
    private int fillMode;
    private String target;
    private String property;
    private int width;
    private int height;
    private String id;

    public String getType() {return type;}
    public double getStartValue() {return startValue;}
    public double getEndValue() {return endValue;}
    /**
     * Scale animations reuse the start and end values: getScaleX is startValue and getScaleY is
     * endValue.
     */
    public double getScaleX() {return startValue;}
    public double getScaleY() {return endValue;}
    /**
     * The stepValue field narrowed to float.
     */
    public float getAmplitude() {return (float) stepValue;}
    public double getStartDelay() {return startDelay;}
    /**
     * Same value as getStartDelay.
     */
    public double getDelay() {return startDelay;}
    public int getDirection() {return direction;}
    public String getInterpolatorType() {return interpolator;}
    /**
     * getMode reads loopMode.
     */
    public int getMode() {return loopMode;}
    public long getDuration() {return duration;}
    /**
     * The delay between repeats is the interval field.
     */
    public int getRepeatDelay() {return interval;}
    public int getRepeatCount() {return repeatCount;}
    /**
     * Translation reuses the size fields: getTranslateX returns width and getTranslateY returns
     * height.
     */
    public int getTranslateX() {return width;}
    public int getTranslateY() {return height;}
    /**
     * All four tag getters return target, so one setTarget call sets them all.
     */
    public String getTagValue() {return target;}
    public String getTagData() {return target;}
    public String getFadeTag() {return target;}
    public String getScaleTag() {return target;}

    public void setType(String type) {this.type = type;}
    /**
     * startValue also feeds getScaleX, and endValue feeds getScaleY.
     */
    public void setStartValue(double startValue) {this.startValue = startValue;}
    public void setEndValue(double endValue) {this.endValue = endValue;}
    public void setStepValue(double stepValue) {this.stepValue = stepValue;}
    public void setSubtitle(String subtitle) {this.subtitle = subtitle;}
    /**
     * Read back by both getStartDelay and getDelay.
     */
    public void setStartDelay(double startDelay) {this.startDelay = startDelay;}
    public void setDirection(int direction) {this.direction = direction;}
    public void setInterpolator(String interpolator) {this.interpolator = interpolator;}
    public void setSpeed(double speed) {this.speed = speed;}
    public void setLoopMode(int loopMode) {this.loopMode = loopMode;}
    public void setDuration(long duration) {this.duration = duration;}
    public void setInterval(int interval) {this.interval = interval;}
    public void setRepeatCount(int repeatCount) {this.repeatCount = repeatCount;}
    public void setOrder(int order) {this.order = order;}
    public void setFillMode(int fillMode) {this.fillMode = fillMode;}
    public void setTarget(String target) {this.target = target;}
    public void setProperty(String property) {this.property = property;}
    /**
     * Width and height also serve as the translation offsets.
     */
    public void setWidth(int width) {this.width = width;}
    public void setHeight(int height) {this.height = height;}
    public void setId(String id) {this.id = id;}
}
