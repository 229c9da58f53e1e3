/*
 * Declares one load call taking a fallback flag, a context and a task; the call may throw
 * AdException2.
 */
package app.core2;

public interface Loader {
    void load(boolean allowFallback, android.content.Context context, ScheduledTaskHandler task) throws AdException2;
}
