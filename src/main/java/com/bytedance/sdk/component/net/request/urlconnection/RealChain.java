/*
 * Each chain object holds one position in the interceptor list. proceed builds a chain one
 * position further and calls that interceptor with it, so a request moves down the list by nested
 * calls and each response returns back up through them. A chain at position 0 hands on to
 * interceptor 1 and never calls interceptor 0 itself.
 */
package com.bytedance.sdk.component.net.request.urlconnection;

import com.bytedance.sdk.component.net.request.Interceptor;
import com.bytedance.sdk.component.net.request.Request;
import com.bytedance.sdk.component.net.request.Response;

import java.io.IOException;
import java.util.List;

/**
 * Hands a request through the interceptors in turn; the last one makes the call.
 */
public class RealChain implements Interceptor.Chain {

    private final List<Interceptor> interceptors;
    private final Request request;
    private final int index;

    public RealChain(List<Interceptor> interceptors, Request request) {
        this(interceptors, request, 0);
    }

    private RealChain(List<Interceptor> interceptors, Request request, int index) {
        this.interceptors = interceptors;
        this.request = request;
        this.index = index;
    }

    @Override
    public Request request() {
        return request;
    }

    @Override
    public Response proceed(Request request) throws IOException {
        // There is no interceptor after the last one: with 3 interceptors, the chain at index 2
        // throws because 2 + 1 >= 3.
        if (index + 1 >= interceptors.size()) {
            throw new IllegalStateException();
        }
        // Passes on the request given, not this chain's own, so an interceptor can replace the
        // request for those after it.
        return interceptors.get(index + 1).intercept(new RealChain(interceptors, request, index + 1));
    }
}
