// Stand-in for the Kotlin runtime's null check (kotlin.jvm.internal.Intrinsics.checkNotNull) under the name that
// app.util.checks.HashUtils imports: a null value fails with the given message. Handed on to the Kotlin runtime.
package guards;

import kotlin.jvm.internal.Intrinsics;

public final class Guard {
    private Guard() {
    }

    public static void check(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }
}
