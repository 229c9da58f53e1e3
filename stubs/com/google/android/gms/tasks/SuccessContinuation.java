// Stand-in for Google Play services' Tasks API (com.google.android.gms.tasks.SuccessContinuation): turns a
// successful task's result into the next task.
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
