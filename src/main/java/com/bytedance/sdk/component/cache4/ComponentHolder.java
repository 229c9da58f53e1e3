package com.bytedance.sdk.component.cache4;

import com.bytedance.sdk.component.net.request.HttpUrl;
import com.bytedance.sdk.component.net.request.Interceptor;
import com.bytedance.sdk.component.net.request.Request;
import com.bytedance.sdk.component.net.request.Response;

import java.io.IOException;

/**
 * The network client's interceptor for the network-config component of its config id: sends each request to the host
 * the config maps it to, and tells the controller how each request went.
 */
public class ComponentHolder implements Interceptor {

    private volatile int configId;

    public void setConfigId(int configId) {
        this.configId = configId;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        HostRequestController controller = ComponentRegistry.getInstance().get(configId);
        Request request = chain.request();
        if (request.getUrl() != null) {
            String url = request.getUrl().toString();
            String rewritten = controller.rewriteUrl(url);
            if (rewritten != null && !rewritten.equals(url)) {
                request = request.newBuilder().setUrl(HttpUrl.parse(rewritten)).build();
            }
        }
        try {
            Response response = chain.proceed(request);
            controller.onResponse(request, response);
            return response;
        } catch (IOException e) {
            controller.onFailure(request, e);
            throw e;
        }
    }
}
