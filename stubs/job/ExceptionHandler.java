// Stand-in for kotlinx.coroutines' CoroutineExceptionHandler under a minified name (job.ExceptionHandler): the
// context element that handles a coroutine's uncaught exception.
package job;

import coroutine.ExecutionContext;

public interface ExceptionHandler {
    void handleException(Throwable exception);

    /** The key the handler is found under in a context. */
    final class Key implements ExecutionContext.Key<ExceptionHandler> {
        public static final Key INSTANCE = new Key();

        private Key() {
        }
    }
}
