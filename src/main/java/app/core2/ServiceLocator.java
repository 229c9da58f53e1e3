/*
 * Finds a Registry by first loading a class by name through reflection and calling its create
 * method, and when that class is absent, by falling back to ServiceLoader over ServiceLocator
 * implementations. A single result is returned directly, no results give null, and several are
 * merged through a static method on Registry, found by name, that takes a Collection. Reflection
 * failures along either path are rethrown as IllegalStateException.
 */
package app.core2;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.strings.MessageBuilder;

public abstract class ServiceLocator {
    public static final Logger logger = Logger.getLogger(ExtensionRegistryLite.class.getName());
    public static final String implName = MessageBuilder.build("", "");

    public abstract Registry create();

    public static Registry load() {
        ClassLoader classLoader = ServiceLocator.class.getClassLoader();
        Class cls = Registry.class;
        String name;
        if (cls.equals(Registry.class)) {
            name = implName;
        } else {
            if (!Registry.class.getPackage().equals(ServiceLocator.class.getPackage())) {
                throw new IllegalArgumentException(Registry.class.getName());
            }
            name = String.format(MessageBuilder.build("", ""), new Object[]{Registry.class.getPackage().getName(), Registry.class.getSimpleName()});
        }
        try {
            // Class.forName with initialize true runs the class's static initializers. The class
            // needs a public no-argument constructor, and the object from create is cast to
            // Registry, which throws ClassCastException on a mismatch.
            return (Registry) Registry.class.cast(((ServiceLocator) Class.forName(name, true, classLoader).getConstructor(new Class[0]).newInstance(new Object[0])).create());
        } catch (ClassNotFoundException e) {
            // A ClassNotFoundException alone leads here; other reflection failures from the named
            // class are rethrown below.
            Iterator it = ServiceLoader.load(ServiceLocator.class, classLoader).iterator();
            ArrayList arrayList = new ArrayList();
            while (it.hasNext()) {
                try {
                    // A provider that fails to load raises ServiceConfigurationError from the
                    // iterator; it is logged at SEVERE and skipped so the remaining providers are
                    // still tried.
                    arrayList.add((Registry) Registry.class.cast(((ServiceLocator) it.next()).create()));
                } catch (ServiceConfigurationError e2) {
                    logger.logp(Level.SEVERE, MessageBuilder.build("", ""), MessageBuilder.build("", ""), MessageBuilder.build("", "").concat(Registry.class.getSimpleName()), e2);
                }
            }
            if (arrayList.size() == 1) {
                return (Registry) arrayList.get(0);
            }
            if (arrayList.size() == 0) {
                return null;
            }
            try {
                // Invoking with a null target requires the looked-up method to be static, and the
                // whole list is passed as its single argument.
                return (Registry) Registry.class.getMethod(MessageBuilder.build("", ""), new Class[]{Collection.class}).invoke((Object) null, new Object[]{arrayList});
            } catch (NoSuchMethodException e3) {
                throw new IllegalStateException(e3);
            } catch (IllegalAccessException e4) {
                throw new IllegalStateException(e4);
            } catch (InvocationTargetException e5) {
                throw new IllegalStateException(e5);
            }
        } catch (NoSuchMethodException e6) {
            throw new IllegalStateException(e6);
        } catch (InstantiationException e7) {
            throw new IllegalStateException(e7);
        } catch (IllegalAccessException e8) {
            throw new IllegalStateException(e8);
        } catch (InvocationTargetException e9) {
            throw new IllegalStateException(e9);
        }
    }
}
