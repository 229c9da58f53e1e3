// Stands in for the Pangle SDK's video module entry (com.bykv.vk.openvk.component.video.api), not in the project.
// The ad SDK hands it its context and network client when it starts; nothing starts it here, so both are null
// and the video cache does no work.
package com.bykv.vk.openvk.component.video.api;

import android.content.Context;

import com.bytedance.sdk.component.net.request.HttpClient;

public class VideoSdk {

    private static volatile Context context;
    private static volatile HttpClient netClient;

    public static Context getContext() {
        return context;
    }

    public static HttpClient getNetClient() {
        return netClient;
    }
}
