package com.com.bytedance.overseas.sdk.intent;

/**
 * What a click on an ad does: open its app link, start its app, open its store page, or its landing page.
 */
public interface AdClickAction {

    void setThirdReport(boolean thirdReport);

    void handleClick();

    boolean openPackageDetail();

    boolean launchApp();
}
