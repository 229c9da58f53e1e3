/*
 * A request body that holds either a string or a byte array, together with its content type. The
 * two create() factories fill exactly one of the two and set type to match.
 */
package com.bytedance.sdk.component.net.request;

/**
 * The body of a POST: a string or bytes with its content type.
 */
public class RequestBody {

    public enum BodyType {
        STRING,
        BYTES
    }

    public MediaType contentType;
    /**
     * type shows which payload is filled. STRING means content is set and bytes is null, BYTES
     * means the reverse.
     */
    public BodyType type;
    public String content;
    public byte[] bytes;

    public static RequestBody create(MediaType contentType, String content) {
        RequestBody body = new RequestBody();
        body.contentType = contentType;
        body.type = BodyType.STRING;
        body.content = content;
        return body;
    }

    public static RequestBody create(MediaType contentType, byte[] bytes) {
        RequestBody body = new RequestBody();
        body.contentType = contentType;
        body.type = BodyType.BYTES;
        // The array reference is stored as it was passed, so the caller must not change the array
        // afterwards.
        body.bytes = bytes;
        return body;
    }
}
