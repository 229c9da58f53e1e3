/*
 * Runnable that logs a message with a fragment exception at error level under the dispatcher's
 * tag, then rethrows that exception.
 */
package app.fragment.errors;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import strings.StringTable;

public final class ErrorLogTask implements Runnable {
    public final String message;
    public final BaseFragmentException error;

    public ErrorLogTask(String str, BaseFragmentException baseFragmentException) {
        this.message = str;
        this.error = baseFragmentException;
    }

    @Override
    public final void run() {
        String str = this.message;
        BaseFragmentException baseFragmentException = this.error;
        Intrinsics.checkNotNull(baseFragmentException, StringTable.StringDecoder.decode("", ""));
        Log.e(ErrorDispatcher.TAG, StringTable.StringDecoder.decode("", "") + str, baseFragmentException);
        // Throwing after logging makes the running thread see the exception; BaseFragmentException
        // must be unchecked for run to compile without a throws clause.
        throw baseFragmentException;
    }
}
