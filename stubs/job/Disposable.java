// Stand-in for kotlinx.coroutines' DisposableHandle under a minified name (job.Disposable): something to release.
package job;

public interface Disposable {
    void dispose();
}
