/*
 * Routes the outcome of a descriptor request to the loader's future. Failure completes it with an
 * ErrorCodeException that carries the status message and code. Success completes it with a stream
 * that closes the descriptor when the stream is closed.
 */
package app.core2;

import android.os.ParcelFileDescriptor;

import app.util.ErrorCodeException;
import app.util.ErrorStatus;

public final class FileDescriptorCallback extends BaseCallback {
    public final BaseAdLoader listener;

    public FileDescriptorCallback(BaseAdLoader listener) {
        this.listener = listener;
    }

    @Override
    public final void onRequestFailed(ErrorStatus errorStatus) {
        listener.future.setException(new ErrorCodeException(errorStatus.message, errorStatus.code));
    }

    @Override
    public final void onRequestSucceeded(ParcelFileDescriptor parcelFileDescriptor) {
        listener.future.set(new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor));
    }
}
