// Stand-in for Firebase datatransport's synchronization guard, which runs a section of work under its store's
// lock; only the section type its callers implement is held.
package locking;

public interface Guard {
    interface Section {
        Object run();
    }
}
