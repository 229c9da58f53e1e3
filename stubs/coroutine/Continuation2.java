// Stand-in for Kotlin's Continuation under the coroutine library's minified name (coroutine.Continuation2): the rest
// of a suspended computation.
package coroutine;

public interface Continuation2 {
}
