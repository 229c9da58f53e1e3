/*
 * A single HTTP call that can run in one of two ways: blocking through execute(), or in the
 * background through enqueue() with a Callback.
 */
package com.bytedance.sdk.component.net.request;

import java.io.IOException;

public interface Call2 extends Cloneable {

    Response execute() throws IOException;

    void enqueue(Callback callback);

    Object clone() throws CloneNotSupportedException;
}
