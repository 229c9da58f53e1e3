/*
 * Invokes what an int identity selects, with varargs, returning a caller-typed result.
 */
package com.bytedance.sdk.openadsdk.proxy;

public interface Dispatcher {
  <T> T invoke(int identity, Object... params);
}
