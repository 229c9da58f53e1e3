// Stands in for the Pangle SDK's public API (com.bytedance.sdk.openadsdk.api.PangleAd), not in the project; no ad is loaded here.
package com.bytedance.sdk.openadsdk.api;

public interface PangleAd {
}
