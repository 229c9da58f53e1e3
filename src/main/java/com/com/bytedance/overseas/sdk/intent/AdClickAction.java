package com.com.bytedance.overseas.sdk.intent;

/**
 * What a click on an ad does: open its app link, start its app, open its store page, or its landing page;
 * handed on, it can be loaded ahead of the click and let go once its page is gone.
 */
public interface AdClickAction {

    void setThirdReport(boolean thirdReport);

    void handleClick();

    boolean openPackageDetail();

    boolean launchApp();

    /** Carries out the click. */
    void perform();

    /** Marks the action as loaded ahead of the click. */
    void setPreload(boolean preload);

    /** Lets go of what the action holds once its page is gone. */
    void destroy();
}
