package com.com.bytedance.overseas.sdk.intent;

/**
 * What an ad click does once it is handed on: open the ad's target, or load it ahead of time.
 */
public interface AdClickAction {

    /** Carries out the click. */
    void perform();

    /** Marks the action as loaded ahead of the click. */
    void setPreload(boolean preload);

    /** Lets go of what the action holds once its page is gone. */
    void destroy();
}
