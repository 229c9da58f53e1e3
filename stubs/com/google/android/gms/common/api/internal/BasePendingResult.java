// Stand-in for com.google.android.gms.common.api.internal.BasePendingResult (Play services base): the pending result
// of a call to a Play services API. Play services is absent here, so no call is made and none of these is created;
// only the members the result tracker and its releaser touch are held.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

public abstract class BasePendingResult<R> {
    /** The result, once one is set. */
    public R f;

    /** The status a call was failed with before its result came. */
    public Status failure;

    /** Frees what a result holds; the results here hold nothing that needs freeing. */
    public static void f(Object result) {
    }

    /** Fails the call with status unless its result is already in. */
    public final void b(Status status) {
        synchronized (this) {
            if (f == null && failure == null) {
                failure = status;
            }
        }
    }
}
