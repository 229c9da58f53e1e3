package app.core2;

import java.util.Map;

/**
 * 网络请求错误异常
 */
public final class HttpErrorException extends SignalBaseException {
    public final Map headers;

    /**
     * 构造函数
     *
     * @param responseCode   HTTP状态码
     * @param headerFields   请求头和响应头字段
     * @param request        数据请求
     */
    public HttpErrorException(int responseCode, Map headerFields, DataRequest request) {
        super(androidx.appcompat.widget.c0_2.a("0ycze0z8yF6hIS9vRqib\n", "gUJACyOSuzs=\n", new StringBuilder(), responseCode));
        this.headers = headerFields;
    }
}
