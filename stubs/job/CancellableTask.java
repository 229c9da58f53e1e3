// Stand-in for kotlinx.coroutines' CancellableContinuation under a minified name (job.CancellableTask).
package job;

public interface CancellableTask {
}
