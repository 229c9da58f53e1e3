// Stand-in for the Kotlin runtime's coroutine debug probe: a hook a debugger agent replaces; without one it does nothing.
package probes;

public final class CoroutineProbes {
    private CoroutineProbes() {
    }

    public static void onSuspended(Object frame) {
    }
}
