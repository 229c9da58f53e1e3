/*
 * Holds a render's outcome as plain fields: a success flag, an error code, a size as doubles and
 * an adaptive flag. A new instance starts unsuccessful, with code 0 and size 0, until its setters
 * run.
 */
package com.bytedance.sdk.component.adexpress.render;

public class RenderResult {

    private boolean success;
    private int errorCode;
    /**
     * Width and height are stored exactly as given; no unit or range is checked.
     */
    private double width;
    private double height;
    private boolean adaptive;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public boolean isAdaptive() {
        return adaptive;
    }

    public void setAdaptive(boolean adaptive) {
        this.adaptive = adaptive;
    }
}
