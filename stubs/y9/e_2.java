// Stand-in for the Firebase app (FirebaseApp, minified to y9.e_2): the default app, whose components (such as
// the remote-config component kb.l_2) are made once each, on first request.
package y9;

import java.util.HashMap;
import java.util.Map;

public class e_2 {
    private static final e_2 DEFAULT_APP = new e_2();

    private final Map<Class<?>, Object> components = new HashMap<>();

    public static e_2 c() {
        return DEFAULT_APP;
    }

    public synchronized <T> T b(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(type.getName(), e);
            }
            components.put(type, component);
        }
        return type.cast(component);
    }
}
