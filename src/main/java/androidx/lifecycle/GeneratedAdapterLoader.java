/*
 * Decides for each class whether its lifecycle events can be driven by generated adapter
 * constructors (kind 2) or must use kind 1, and caches the answer per class. resolveInfoType first
 * looks for a companion adapter class built from the package and the normalized relative name. If
 * there is none, it gathers constructors from observer superclasses and interfaces by resolving
 * them recursively. The constructors it finds go into generatedConstructors, and
 * createGeneratedAdapter builds an adapter from one of them for an observed object. Both maps are
 * static HashMaps that every call shares, with no locking.
 */
package androidx.lifecycle;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import stringtable.StringDecoder;

public final class GeneratedAdapterLoader {

    /**
     * Maps each class to its resolved kind (1 or 2), so a repeat lookup skips all reflection.
     */
    public static HashMap adapterKindCache = new HashMap();


    /**
     * Maps each class to its list of adapter constructors. It is filled only when a class resolves
     * to kind 2, and recursive calls for subclasses read it.
     */
    public static HashMap generatedConstructors = new HashMap();

    /**
     * Wraps each reflective failure in a RuntimeException so callers need not handle checked
     * exceptions. The constructor must take one argument compatible with object.
     */
    public static GeneratedAdapter createGeneratedAdapter(Constructor<? extends GeneratedAdapter> constructor, Object object) {
        try {
            return constructor.newInstance(object);
        } catch (IllegalAccessException ex) {
            throw new RuntimeException(ex);
        } catch (InstantiationException ex) {
            throw new RuntimeException(ex);
        } catch (InvocationTargetException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Returns 1 for classes without a canonical name. Returns 2 when a direct adapter exists.
     * Returns 1 when the class declares its own lifecycle methods. Otherwise it returns 2 only if
     * it has observer supertypes and every one of them resolves to 2. If there are no observer
     * supertypes at all, it returns 1.
     */
    public static int resolveInfoType(Class<?> cls) {
        Integer cached = (Integer) adapterKindCache.get(cls);
        if (cached != null) {
            return cached.intValue();
        }
        // Anonymous and local classes have no canonical name, so they skip the lookup and keep
        // kind 1.
        String canonicalName = cls.getCanonicalName();
        boolean isObserver = false;
        int type = 1;
        if (canonicalName != null) {
            List list = null;
            Constructor cContruct = null;
            try {
                Package pack = cls.getPackage();
                String relativeName = cls.getCanonicalName();
                String name = pack != null ? pack.getName() : "";
                if (!name.isEmpty()) {
                    // Strips the package and its dot. For example, package "a.b" and canonical
                    // name "a.b.Outer.Inner" give length 4 and the relative name "Outer.Inner".
                    int length = name.length() + 1;
                    relativeName = relativeName.substring(length);
                }
                String adapterName = normalizeName(relativeName);
                if (!name.isEmpty()) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(name);
                    // Inserts a decoded piece between the package name and the adapter name.
                    // Classes in the default package skip this, so their adapter name stays
                    // unqualified.
                    sb.append(StringDecoder.decode("", ""));
                    sb.append(adapterName);
                    adapterName = sb.toString();
                }
                // The adapter must declare a constructor taking exactly cls. A missing adapter
                // class is normal, but an adapter class without that constructor is rethrown
                // below.
                cContruct = Class.forName(adapterName).getDeclaredConstructor(cls);
                // Made accessible so createGeneratedAdapter can invoke non-public generated
                // constructors.
                if (!cContruct.isAccessible()) {
                    cContruct.setAccessible(true);
                }
            } catch (ClassNotFoundException e) {
                // no generated adapter exists for this class
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
            if (cContruct != null) {
                generatedConstructors.put(cls, Collections.singletonList(cContruct));
                type = 2;
            } else {
                ClassesInfoCache infoCache = ClassesInfoCache.sInstance;
                Boolean hasMethods = infoCache.hasLifecycleMethods(cls);
                boolean hasLifecycleMethods = hasMethods.booleanValue();
                // A class that declares its own lifecycle methods stays kind 1, even when its
                // supertypes have adapters.
                if (!hasLifecycleMethods) {
                    Class superclass = cls.getSuperclass();
                    if (superclass != null && LifecycleObserver.class.isAssignableFrom(superclass)) {
                        isObserver = true;
                    }
                    if (isObserver) {
                        // The recursion resolves and caches the superclass first. If any observer
                        // supertype needs kind 1, the whole class does, and that answer is cached
                        // before returning.
                        if (resolveInfoType(superclass) == 1) {
                            adapterKindCache.put(cls, 1);
                            return 1;
                        }
                        // Copies the superclass list so the addAll calls for interfaces below do
                        // not change the superclass's cached entry.
                        list = new ArrayList((Collection) generatedConstructors.get(superclass));
                    }
                    // isObserver is recomputed for each interface, so interfaces that are not
                    // observers add nothing.
                    for (Class iface : cls.getInterfaces()) {
                        if (iface != null && LifecycleObserver.class.isAssignableFrom(iface)) {
                            isObserver = true;
                        } else {
                            isObserver = false;
                        }
                        if (isObserver) {
                            if (resolveInfoType(iface) == 1) {
                                adapterKindCache.put(cls, 1);
                                return 1;
                            }
                            if (list == null) {
                                list = new ArrayList();
                            }
                            list.addAll((Collection) generatedConstructors.get(iface));
                        }
                    }
                    // list is non-null only when at least one observer supertype contributed
                    // constructors. Otherwise the class keeps kind 1.
                    if (list != null) {
                        generatedConstructors.put(cls, list);
                        type = 2;
                    }
                }
            }
        }
        adapterKindCache.put(cls, type);
        return type;
    }

    /**
     * Replaces every occurrence of one decoded substring with another, then appends a decoded
     * suffix. The result is the adapter's relative class name.
     */
    public static String normalizeName(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))).append(StringDecoder.decode("", ""));
        return sb.toString();
    }
}
