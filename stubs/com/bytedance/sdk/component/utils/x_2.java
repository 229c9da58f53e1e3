// Stands in for a Pangle SDK reflection helper under its minified name (com.bytedance.sdk.component.utils.x), not in
// the project: finds a class's declared method by name and parameter types.
package com.bytedance.sdk.component.utils;

import java.lang.reflect.Method;

public final class x_2 {

    private x_2() {
    }

    /** The method, made accessible; null when the class or method is not there. */
    public static Method a(String className, String methodName, Class<?>... parameterTypes) {
        try {
            Method method = Class.forName(className).getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable th) {
            return null;
        }
    }
}
