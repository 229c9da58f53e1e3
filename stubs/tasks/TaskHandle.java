// Stand-in for a Kotlin coroutine handle type under a minified name; its callers only check it for null.
package tasks;

public interface TaskHandle {
}
