/*
 * A hook in a call's chain: it reads chain.request() and passes that request, or a changed copy of
 * it, to proceed().
 */
package com.bytedance.sdk.component.net.request;

import java.io.IOException;

public interface Interceptor {

    Response intercept(Chain chain) throws IOException;

    interface Chain {

        Request request();

        Response proceed(Request request) throws IOException;
    }
}
