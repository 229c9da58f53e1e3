package com.ralnevan.insight.crash;

/**
 * Sees a crash before it is handled; bit 1 of the result marks it as ignored.
 */
public interface CrashInterceptor {
    int interceptCrash(Throwable throwable, Thread thread);

    void afterCrash(Throwable throwable, Thread thread);
}
