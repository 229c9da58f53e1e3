/*
 * A shared Callable that compares Environment's current external storage state with a decoded
 * state string and returns the Boolean result.
 */
package app.core2;

import android.os.Environment;

import app.text.StringDecoder;

import java.util.concurrent.Callable;

public final class ExternalStorageChecker implements Callable {
    public static final ExternalStorageChecker instance = new ExternalStorageChecker();

    @Override
    public final Object call() {
        // The decoded string is the receiver of equals, so a null state from Environment gives
        // false instead of throwing.
        return StringDecoder.decode("","").equals(Environment.getExternalStorageState());
    }
}
