// Stands in for the Pangle SDK's landing-page script setting (com.bytedance.sdk.openadsdk.core.settings), not in the project.
// The network's settings never come, so no script is named and it stays off.
package com.bytedance.sdk.openadsdk.core.settings;

/** Where the script a landing page gets is fetched from, and whether it is fetched at all. */
public class SettingsConfig {
    public String url;
    public boolean enabled;
}
