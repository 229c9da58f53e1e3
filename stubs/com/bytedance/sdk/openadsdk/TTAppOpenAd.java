// Stands in for the Pangle SDK's public API (com.bytedance.sdk.openadsdk.TTAppOpenAd), not in the project; no ad is loaded here.
package com.bytedance.sdk.openadsdk;

public interface TTAppOpenAd {
}
