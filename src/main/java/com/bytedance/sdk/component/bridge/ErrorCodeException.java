package com.bytedance.sdk.component.bridge;

/**
 * A bridge failure that carries the code handed back to the page.
 */
public class ErrorCodeException extends Exception {

    public final int code;

    public ErrorCodeException(int code, String message) {
        super(message);
        this.code = code;
    }
}
