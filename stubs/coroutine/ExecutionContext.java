// Stand-in for Kotlin's CoroutineContext under a minified name (coroutine.ExecutionContext): a set of elements, each
// found by its key.
package coroutine;

public interface ExecutionContext {
    <E> E get(Key<E> key);

    /** The key an element of the context is found under. */
    interface Key<E> {
    }
}
