// Stands in for the Pangle SDK's server-driven settings (com.bytedance.sdk.openadsdk.core.settings), not in the project.
// No settings are fetched (no network): the defaults below hold.
package com.bytedance.sdk.openadsdk.core.settings;

public class AdSettings {

    /** Ad requests allowed within one window before requests are held back. */
    public int getMaxRequests() {
        return 20;
    }

    public long getWindowMillis() {
        return 60_000L;
    }

    /** The device-security signing of reports, switched on by the network's settings; off. */
    public boolean isSecurityEnabled() {
        return false;
    }

    /** Whether big loads first check the free heap; off unless the network's settings switch it on. */
    public boolean isMemoryCheckEnabled() {
        return false;
    }

    /** A switch the network's settings name; every switch is off while no settings came. */
    public boolean getBoolean(String key) {
        return false;
    }

    /** The networks an ad type may load over (1 Wi-Fi only, 2, 3 none, 5 ...); no settings came, so none is set (0: any). */
    public int getNetworkMode(int adType) {
        return 0;
    }

    /** The API host the network's settings point the SDK at; none came, so the default servers are used. */
    public String getHost() {
        return null;
    }

    /** Whether the SDK runs its own image loader; a switch of the network's settings, off. */
    public boolean isImageLoaderEnabled() {
        return false;
    }

    /** Whether the SDK reports its thread pools' state; a switch of the network's settings, off. */
    public boolean isReportEnabled() {
        return false;
    }

    /** The script a landing page gets once it has loaded; the network's settings name none. */
    public SettingsConfig getWebSettings() {
        return new SettingsConfig();
    }

    /** Percent of landing pages whose screenshot is reported; none while no settings came. */
    public int getScreenshotPercent() {
        return 0;
    }

    /** A value the network's settings give an ad slot; none while no settings came. */
    public String getSlotValue(String slot) {
        return null;
    }

    /** The network kind an ad's download requirement maps to; the network's settings remap none, so it stays. */
    public int resolveNetworkType(int requirement) {
        return requirement;
    }

    /** How long a video may stall buffering before its controller gives up, in seconds; no settings came: 10. */
    public int getVideoTimeoutSeconds() {
        return 10;
    }

    /** The same stall limit for an ad slot, in milliseconds; the network's settings name no slot's own. */
    public int getVideoTimeoutMillis(String slot) {
        return getVideoTimeoutSeconds() * 1000;
    }

    /** After how many milliseconds an ad slot's video may be skipped; no settings came, so none is set (0). */
    public int getSkipDelay(String slot) {
        return 0;
    }

    /** The skip delay of an ad slot's second video; none is set (0). */
    public int getAltSkipDelay(String slot) {
        return 0;
    }

    /** How the network's settings have a slot's reward page wait for its end card (1 waits); none came, so none waits. */
    public int getSlotSetting(String slot) {
        return 0;
    }

    /** Whether a reward page closes itself once it may be skipped (1); no settings came, so it does not (0). */
    public int getAutoCloseMode(String slotId) {
        return 0;
    }

    /** Seconds a video ad's page shows before it may be skipped; no settings came, so none is set (-1). */
    public int getSkipSeconds(String slotId, boolean fullScreen) {
        return -1;
    }

    /** Seconds a full-screen page without video shows before it may be skipped; none set (-1). */
    public int getFullScreenSkipSeconds(String slotId) {
        return -1;
    }

    /** Seconds a reward page without video shows before it may be skipped; none set (-1). */
    public int getRewardSkipSeconds(String slotId) {
        return -1;
    }
}
