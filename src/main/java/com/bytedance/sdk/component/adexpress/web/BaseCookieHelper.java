package com.bytedance.sdk.component.adexpress.web;

/**
 * What a template page's script object calls into.
 */
public interface BaseCookieHelper {
}
