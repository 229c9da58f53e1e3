// Stand-in for the crash reporter's stack-trace trimming strategy (stacktrace.StackTraceFilter): gives a shorter
// trace for a long one.
package stacktrace;

public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement[] stack);
}
