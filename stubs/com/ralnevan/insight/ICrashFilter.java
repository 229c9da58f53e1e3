// Stand-in for the crash reporter's Java crash filter interface (its root package is not in the first commit).
package com.ralnevan.insight;

public interface ICrashFilter {
    boolean onJavaCrashFilter(Throwable throwable, Thread thread);
}
