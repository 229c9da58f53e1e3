/*
 * Abstract HTTP response for the video network code. Subclasses supply the body stream, status
 * code, URL and header list, while this base stores the originating request and the headers. It
 * also offers a status-text lookup by code and a header search over the shared headers field,
 * which subclass accessors such as getHeaderValue build on.
 */
package com.bykv.vk.openvk.component.video.net.response;

import com.bykv.vk.openvk.component.video.proxy.HttpRequest.HeaderField;

import java.io.InputStream;
import java.util.List;

public abstract class HttpResponse {

    /**
     * Set by subclasses; getRequest returns this same reference.
     */
    public HttpRequest request;
    /**
     * 响应头
     */
    public List<HeaderField> headers;

    /**
     * 获取响应数据
     *
     * @return 响应数据输入流
     */
    public abstract InputStream getBodyStream();

    /**
     * Raw numeric status; a subclass may turn it into text through describeStatus.
     */
    public abstract int getStatusCode();

    public abstract String getStatusMessage();

    /**
     * Maps common status codes to a message string from the string table. Codes 200–206, 300–305,
     * 400–415 and 500–505 each have an entry. Any other code, such as 207, 416 or 599, reaches the
     * default and yields an empty string. The result depends only on the argument, not on this
     * response's own status.
     */
    public String describeStatus(int code) {
        String msg = "";
        switch (code) {
            case 200:
                msg = StringTable.StringDecoder.decode("", "");
                break;
            case 201:
                msg = StringTable.StringDecoder.decode("", "");
                break;
            case 202:
                msg = StringTable.StringDecoder.decode("", "");
                break;
            case 203:
                msg = StringTable.StringDecoder.decode("", "");
                break;
            case 204:
                msg = StringTable.StringDecoder.decode("", "");
                break;
            case 205:
                msg = StringTable.StringDecoder.decode("", "");
                break;
            case 206:
                msg = StringTable.StringDecoder.decode("", "");
                break;
            case 300:
                msg = StringTable.StringDecoder.decode("", "");
                break;
            case 301:
                msg = StringTable.StringDecoder.decode("", "");
                break;
            case 302:
                msg = StringTable.StringDecoder.decode("", "");
                break;
            case 303:
                msg = StringTable.StringDecoder.decode("", "");
                break;
            case 304:
                msg = StringTable.StringDecoder.decode("", "");
                break;
            case 305:
                msg = StringTable.StringDecoder.decode("", "");
                break;
            case 400:
                msg = StringTable.StringDecoder.decode("", "");
                break;
            case 401:
                msg = StringTable.StringDecoder.decode("", "");
                break;
            case 402:
                msg = StringTable.StringDecoder.decode("", "");
                break;
            case 403:
                msg = StringTable.StringDecoder.decode("", "");
                break;
            case 404:
                msg = StringTable.StringDecoder.decode("", "");
                break;
            case 405:
                msg = StringTable.StringDecoder.decode("", "");
                break;
            case 406:
                msg = StringTable.StringDecoder.decode("", "");
                break;
            case 407:
                msg = StringTable.StringDecoder.decode("", "");
                break;
            case 408:
                msg = StringTable.StringDecoder.decode("", "");
                break;
            case 409:
                msg = StringTable.StringDecoder.decode("", "");
                break;
            case 410:
                msg = StringTable.StringDecoder.decode("", "");
                break;
            case 411:
                msg = StringTable.StringDecoder.decode("", "");
                break;
            case 412:
                msg = StringTable.StringDecoder.decode("", "");
                break;
            case 413:
                msg = StringTable.StringDecoder.decode("", "");
                break;
            case 414:
                msg = StringTable.StringDecoder.decode("", "");
                break;
            case 415:
                msg = StringTable.StringDecoder.decode("", "");
                break;
            case 500:
                msg = StringTable.StringDecoder.decode("", "");
                break;
            case 501:
                msg = StringTable.StringDecoder.decode("", "");
                break;
            case 502:
                msg = StringTable.StringDecoder.decode("", "");
                break;
            case 503:
                msg = StringTable.StringDecoder.decode("", "");
                break;
            case 504:
                msg = StringTable.StringDecoder.decode("", "");
                break;
            case 505:
                msg = StringTable.StringDecoder.decode("", "");
                break;
            // Empty string rather than null, so callers get a usable value for unknown codes.
            default:
                msg = "";
                break;
        }

        return msg;
    }

    /**
     * 获取对应名称{@param name}的头部信息
     *
     * @param name         头部名称，不能为空
     * @param defaultValue 默认值
     * @return 头部信息的值
     */
    public abstract String getHeaderValue(String name, String defaultValue);

    /**
     * 请求是否成功
     */
    public abstract boolean isSuccessful();

    /**
     * 获取对应名称{@param name}的头部信息
     *
     * @param name 头部的名称
     * @return 头部信息，如果没有则返回NULL
     */
    public HeaderField getHeader(String name) {
        // Returns the first header whose name matches exactly, and the match is case-sensitive, so
        // "content-length" does not find "Content-Length". A null name, a null or empty list, or
        // no match all give null.
        if (name == null)
            return null;

        if (headers != null && headers.size() > 0) {
            for (HeaderField header : headers) {
                if (name.equals(header.name)) {
                    return header;
                }
            }
        }

        return null;
    }

    /**
     * 获取头部信息
     *
     * @return 头部信息
     */
    public abstract List<HeaderField> getHeaders();

    public abstract String getUrl();

    public HttpRequest getRequest() {
        return request;
    }
}
