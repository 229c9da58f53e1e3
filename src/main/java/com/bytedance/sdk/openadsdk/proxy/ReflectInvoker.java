/*
 * Implements Dispatcher by looking up a reflected Method by integer id and invoking it on a target
 * object, or as a static call when the target is a Class. Subclasses supply only the log tag.
 */
package com.bytedance.sdk.openadsdk.proxy;

import android.util.SparseArray;

import com.bytedance.sdk.component.utils.Logger;

import java.lang.reflect.Method;

/**
 * 通过反射实现Invoker调度
 * */
public abstract class ReflectInvoker implements Dispatcher {

  private Object target;
  private SparseArray<Method> methods;


  @Override public <T> T invoke(int identity, Object... params) {
    Method method = methods.get(identity);
    // With no method for the id or no target, the call logs a warning and returns null instead of
    // throwing.
    if (method == null || target == null) {
      Logger.warn(tag(), ic.a_2.a("", "") + identity + ic.a_2.a("", ""));
      return null;
    }
    try {
      // A Class target means the method is called statically, with null as the receiver.
      if (target instanceof Class<?>) {
        return (T) method.invoke(null, params);
      } else {
        return (T) method.invoke(target, params);
      }
    } catch (Throwable e) {
      Logger.warn(tag(), ic.a_2.a("", "") + identity + ic.a_2.a("", "") + e.getMessage());
    }
    return null;
  }

  public abstract String tag();
}
