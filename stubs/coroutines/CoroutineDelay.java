// Stands in for Play services' status-to-exception mapper that a GoogleApi hands each call (under the name its
// callers use); the calls map a failed status themselves.
package coroutines;

public final class CoroutineDelay {
}
