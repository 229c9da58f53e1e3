/*
 * The HTTP versions a response can report.
 */
package com.bytedance.sdk.component.net.request;

public enum Protocol {
    HTTP_1_0,
    HTTP_1_1,
    HTTP_2
}
