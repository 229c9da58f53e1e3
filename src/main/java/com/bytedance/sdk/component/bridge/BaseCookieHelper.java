package com.bytedance.sdk.component.bridge;

/**
 * A bridge method as the url rules see it: its name and the action a page needs to call it.
 */
public interface BaseCookieHelper {

    String getName();

    Versioned getPermission();
}
