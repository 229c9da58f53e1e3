package app.fragment.errors;

import android.util.Log;

import pd.j_2;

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
        j_2.e(baseFragmentException, StringTable.StringDecoder.decode("", ""));
        Log.e(ErrorDispatcher.TAG, StringTable.StringDecoder.decode("", "") + str, baseFragmentException);
        throw baseFragmentException;
    }
}
