// Stand-in for the syncer that TaskRunner's kind-4 task flushes and marks finished, which the first commit doesn't
// hold (nor anything that fills it): it buffers nothing, so a flush has nothing to write.
package app.core2;

public class Syncer {
    public boolean finished;

    public final void flush() {
    }
}
