/*
 * Returns ConfigDispatcher.instance when the name matches its single module name, and null
 * otherwise; moduleName must not be null because equals is called on it.
 */
package com.bytedance.sdk.openadsdk.proxy;

public class DispatcherFactory {

  public static Dispatcher getDispatcher(String moduleName) {
    Dispatcher dispatcher = null;
    if (moduleName.equals(ic.a_2.a("", ""))) {
      dispatcher = ConfigDispatcher.instance;
    }
    return dispatcher;
  }
}
