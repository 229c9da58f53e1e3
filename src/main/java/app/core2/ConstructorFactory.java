package app.core2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/** Gives the constructor of an optional extension class, or null when the extension isn't there. */
public interface ConstructorFactory {
    Constructor getConstructor2()
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;
}
