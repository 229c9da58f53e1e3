/*
 * A shared single instance whose onResult only casts its argument to Result, so a non-Result
 * object throws ClassCastException.
 */
package app.core2;

import app.api.Result;

public final class NoOpCallbackHandler implements ResultCallback2 {

    public static final NoOpCallbackHandler INSTANCE = new NoOpCallbackHandler();

    @Override
    public final void onResult(Object object) {
        Result result = (Result) object;
    }
}
