package app.core2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

/**
 * A signal read through one method of the signal module: call() finds the method and, when the
 * module holds it, collect() invokes it and writes the result into the builder.
 */
public abstract class ReflectiveSettingTask implements Callable {
    public final RemoteDexLoader loader;
    public final String className;
    public final String methodName;
    public final MessageBuilder builder;
    public final int index;
    public final int tag;
    public Method method;

    public ReflectiveSettingTask(RemoteDexLoader loader, String className, String methodName, MessageBuilder builder, int index, int tag) {
        this.loader = loader;
        this.className = className;
        this.methodName = methodName;
        this.builder = builder;
        this.index = index;
        this.tag = tag;
    }

    public abstract void collect() throws IllegalAccessException, InvocationTargetException;

    @Override
    public Object call() throws Exception {
        method = loader.getMethod(className, methodName);
        if (method == null) {
            return null;
        }
        collect();
        return null;
    }
}
