// Stands in for the Pangle SDK's sender of an ad's notice URLs (the win and loss notices of a bid), not in the
// project. The ad network is absent: a URL is never requested (no network call); it is logged and dropped.
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.component.utils.l_2;

public final class NoticeUrlSender {

    public void a(String url) {
        l_2.b("NoticeUrlSender", "ad network absent, notice not sent", url);
    }
}
