// Stand-in for the object TaskRunner's kind-4 task is given, which the first commit doesn't hold: its owner holds the
// Syncer that the task flushes.
package app.core2;

public class SyncerHolder {
    public Owner holder;

    public static class Owner {
        public Syncer syncer;
    }
}
