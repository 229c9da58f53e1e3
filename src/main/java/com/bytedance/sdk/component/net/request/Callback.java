/*
 * Receives an enqueued call's outcome, either an IOException or a Response.
 */
package com.bytedance.sdk.component.net.request;

import java.io.IOException;

public interface Callback {

    void onFailure(Call2 call, IOException e);

    void onResponse(Call2 call, Response response) throws IOException;
}
