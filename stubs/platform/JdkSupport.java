// Stand-in for Kotlin's JDK 7 platform support under a minified name (platform.JdkSupport): Throwable.addSuppressed,
// looked up by reflection (null where the platform lacks it).
package platform;

import java.lang.reflect.Method;

public final class JdkSupport {
    private JdkSupport() {
    }

    public static final class ReflectedMethods {
        public static final Method addSuppressed = find();

        private ReflectedMethods() {
        }

        private static Method find() {
            try {
                return Throwable.class.getMethod("addSuppressed", Throwable.class);
            } catch (NoSuchMethodException e) {
                return null;
            }
        }
    }
}
