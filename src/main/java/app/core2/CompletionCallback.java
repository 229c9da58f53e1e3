package app.core2;

import android.os.IInterface;

/** The binder callback a renderer is handed on initialize, told when the ad's work has completed. */
public interface CompletionCallback extends IInterface {
    void onComplete();
}
