/*
 * Finds and builds a RegistryHolder implementation. load first loads a class by name through this
 * class's ClassLoader, creates it with its public no-argument constructor as a ProviderLoader and
 * returns its create result. If that class is not found, it falls back to ServiceLoader and
 * collects one result per provider, logging providers that fail. It returns the single result,
 * null when there are none, or for several the result of a static RegistryHolder method, found by
 * name, that takes the Collection.
 */
package app.expr;

import app.strings.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class ProviderLoader {
    public static final Logger LOGGER = Logger.getLogger(RegistryHolder.class.getName());
    public static final String IMPLEMENTATION_CLASS_NAME = StringDecoder.decode("", "");

    public ProviderLoader() {
    }

    public abstract RegistryHolder create();

    public static RegistryHolder load() {
        ClassLoader clazzLoader = ProviderLoader.class.getClassLoader();
        String Name;
        if(RegistryHolder.class.equals(RegistryHolder.class)) {
            Name = ProviderLoader.IMPLEMENTATION_CLASS_NAME;
        }
        else if(RegistryHolder.class.getPackage().equals(ProviderLoader.class.getPackage())) {
            Name = String.format(StringDecoder.decode("", ""), new Object[] {RegistryHolder.class.getPackage().getName(), RegistryHolder.class.getSimpleName()});
        }
        else {
            throw new IllegalArgumentException(RegistryHolder.class.getName());
        }

        try {
            // Passing true makes Class.forName initialize the class while loading it.
            Class<?> implClass = Class.forName(Name, true, clazzLoader);
            ProviderLoader loader;
            try {
                // Reflection failures after the class is found are rethrown as
                // IllegalStateException, so only ClassNotFoundException leads to the ServiceLoader
                // fallback.
                loader = (ProviderLoader) implClass.getConstructor().newInstance();
            }
            catch(NoSuchMethodException nse2) {
                throw new IllegalStateException(nse2);
            }
            catch(InstantiationException ie4) {
                throw new IllegalStateException(ie4);
            }
            catch(IllegalAccessException iae2) {
                throw new IllegalStateException(iae2);
            }
            catch(InvocationTargetException ite2) {
                throw new IllegalStateException(ite2);
            }
            return RegistryHolder.class.cast(loader.create());
        }
        catch(ClassNotFoundException e) {
            ServiceLoader services = ServiceLoader.load(ProviderLoader.class, clazzLoader);
            Iterator serv_iterator = services.iterator();
            ArrayList list = new ArrayList();
            while(serv_iterator.hasNext()) {
                try {
                    // A provider whose next() throws ServiceConfigurationError is logged at SEVERE
                    // with the RegistryHolder simple name, and the loop goes on to the next
                    // provider.
                    ProviderLoader loader3 = (ProviderLoader) serv_iterator.next();
                    list.add(RegistryHolder.class.cast(loader3.create()));
                }
                catch(ServiceConfigurationError err) {
                    Logger log = ProviderLoader.LOGGER;
                    Level LogError = Level.SEVERE;
                    String[] Args = new String[] {RegistryHolder.class.getSimpleName()};
                    log.logp(LogError, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "").concat(String.valueOf(Args[0])), err);
                }
            }

            // One working provider returns its result directly, and zero providers give null
            // rather than an exception.
            if(list.size() == 1) {
                return (RegistryHolder) list.get(0);
            }

            if(list.size() == 0) {
                return null;
            }

            try {
                // Static invocation (null receiver) that combines the results; an
                // InvocationTargetException wraps whatever that method threw, and each reflection
                // failure becomes an IllegalStateException.
                return RegistryHolder.class.cast(RegistryHolder.class.getMethod(StringDecoder.decode("", ""), new Class[] {Collection.class}).invoke(null, list));
            }
            catch(NoSuchMethodException nse) {
                throw new IllegalStateException(nse);
            }
            catch(IllegalAccessException iae) {
                throw new IllegalStateException(iae);
            }
            catch(InvocationTargetException ite) {
                throw new IllegalStateException(ite);
            }
        }
    }
}
