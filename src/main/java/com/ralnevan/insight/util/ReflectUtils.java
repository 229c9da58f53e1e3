/*
 * Calls static methods by name, choosing the method by matching runtime argument types.
 * invokeStatic takes each parameter type from its argument, or from a TypedArg wrapper that
 * carries an explicit type. It then searches the class and its superclasses for the first declared
 * method with that name whose parameters accept those types. The method is made accessible and
 * invoked with any wrappers replaced by their values. The primitiveTypes table lets a boxed
 * argument such as Integer match a primitive int parameter.
 */
package com.ralnevan.insight.util;

import android.util.Log;

import ic.AppInfoConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ReflectUtils {
    /**
     * Maps both each wrapper class and each primitive to the primitive, so Integer.class and
     * int.class both map to int.class. Comparing the mapped values lets boxed and primitive types
     * match.
     */
    private static final Map<Class<?>, Class<?>> primitiveTypes = new HashMap<>();

    static {
        primitiveTypes.put(Boolean.class, boolean.class);
        primitiveTypes.put(Byte.class, byte.class);
        primitiveTypes.put(Character.class, char.class);
        primitiveTypes.put(Short.class, short.class);
        primitiveTypes.put(Integer.class, int.class);
        primitiveTypes.put(Float.class, float.class);
        primitiveTypes.put(Long.class, long.class);
        primitiveTypes.put(Double.class, double.class);

        primitiveTypes.put(boolean.class, boolean.class);
        primitiveTypes.put(byte.class, byte.class);
        primitiveTypes.put(char.class, char.class);
        primitiveTypes.put(short.class, short.class);
        primitiveTypes.put(int.class, int.class);
        primitiveTypes.put(float.class, float.class);
        primitiveTypes.put(long.class, long.class);
        primitiveTypes.put(double.class, double.class);
    }

    @SuppressWarnings("unchecked")
    public static <T> T invokeStatic(Class<?> clazz, String method, Object... p)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        // Types and values come from the same array in the same order, so each type lines up with
        // its argument.
        Method m = findMethod(clazz, method, toClasses(p));
        // The receiver is null because the method is static. The result is cast unchecked, so a
        // wrong T shows up as a ClassCastException at the caller.
        return (T) m.invoke(null, unwrapArgs(p));
    }

    /**
     * Any exception, from class lookup, method matching or the invoked method itself, is logged as
     * a warning and null is returned.
     */
    public static <T> T invokeStaticByName(String className, String method, Object... p) {
        try {
            Class<?> clazz = Class.forName(className);
            return invokeStatic(clazz, method, p);
        } catch (Exception e) {
            Log.w(AppInfoConfig.decode("", ""),
                    AppInfoConfig.decode("", "")
                            + method + AppInfoConfig.decode("", "")
                            + className, e);
        }
        return null;
    }

    private static Method findMethod(Class<?> clazz, String method, Class<?>... p)
            throws NoSuchMethodException {
        // Only methods declared by each class are searched, so inherited methods are found by
        // recursing into the superclass; interfaces are not searched.
        Method m = matchMethod(clazz.getDeclaredMethods(), method, p);
        if (m == null) {
            // The search ends with NoSuchMethodException on reaching a class with no superclass,
            // such as Object.
            if (clazz.getSuperclass() == null) {
                throw new NoSuchMethodException();
            } else {
                return findMethod(clazz.getSuperclass(), method, p);
            }
        }
        // setAccessible is what allows private methods to be invoked.
        m.setAccessible(true);
        return m;
    }

    private static Method matchMethod(Method[] methods, String name, Class<?>[] parameters) {
        if (name == null) {
            throw new NullPointerException(AppInfoConfig.decode("", ""));
        }

        Method bestmatch = null;
        // The first match in getDeclaredMethods order wins. If several overloads accept the
        // arguments, the one picked depends on that order, which Java does not specify.
        for (Method m : methods) {
            if (m.getName().equals(name) && isParamsAssignable(m.getParameterTypes(), parameters)) {
                return m;
            }
        }
        return bestmatch;
    }

    private static boolean isParamsAssignable(Class<?>[] declared, Class<?>[] actual) {
        if (declared == null) {
            return (actual == null || actual.length == 0);
        }

        // toClasses returns null when there are no arguments, which matches only zero-parameter
        // methods.
        if (actual == null) {
            return declared.length == 0;
        }

        if (declared.length != actual.length) {
            return false;
        }
        for (int i = 0; i < declared.length; i++) {
            if (!declared[i].isAssignableFrom(actual[i])) {
                // Example: declared int.class with actual Integer.class. int is not assignable
                // from Integer, but both map to int.class, so the parameter matches.
                if (primitiveTypes.containsKey(declared[i])
                        && primitiveTypes.get(declared[i]).equals(primitiveTypes.get(actual[i]))) {
                    continue;
                }
                return false;
            }
        }
        return true;
    }

    private static Class<?>[] toClasses(Object... objs) {
        Class<?>[] types = null;
        if (objs != null && objs.length > 0) {
            types = new Class<?>[objs.length];
            for (int i = 0; i < objs.length; i++) {
                Object o = objs[i];
                // A null argument gets a null type. A TypedArg supplies its own type, so a null
                // value can still be matched against a given parameter type.
                if (o == null || !(o instanceof TypedArg)) {
                    types[i] = (o == null ? null : o.getClass());
                } else {
                    types[i] = ((TypedArg<?>) o).type;
                }
            }
        }
        return types;
    }

    private static Object[] unwrapArgs(Object... objs) {
        Object[] args = null;
        if (objs != null && objs.length > 0) {
            args = new Object[objs.length];
            for (int i = 0; i < objs.length; i++) {
                Object o = objs[i];
                if (o == null || !(o instanceof TypedArg)) {
                    args[i] = o;
                } else {
                    args[i] = ((TypedArg<?>) o).value;
                }
            }
        }
        return args;
    }

    /**
     * Pairs a value with the type used for method matching; only value is passed to the invoked
     * method.
     */
    public static class TypedArg<T> {
        public Class<? extends T> type;
        public T value;
    }

}
