// Stand-in for Google Play services' Tasks API (com.google.android.gms.tasks.RuntimeExecutionException): what
// Task.getResult throws for a task that failed, wrapping its exception.
package com.google.android.gms.tasks;

public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
