// Stands in for the Pangle SDK's public API (com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd), not in the project; no ad is loaded here.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public interface PAGNativeAd {
}
