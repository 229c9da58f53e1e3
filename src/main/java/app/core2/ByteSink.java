/*
 * Holds two Object fields that are filled in one of two ways: the no-argument constructor makes a
 * ByteArrayOutputStream, 512 bytes to start, with a DataOutputStream writing into it, while the
 * other stores an Owner2 and a PlaybackError. onResult casts its argument to CallbackResult.
 */
package app.core2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.OutputStream;

public final class ByteSink implements ResultCallback2 {
    public final Object buffer;
    public final Object output;

    public ByteSink() {
        this.buffer = new ByteArrayOutputStream(512);
        this.output = new DataOutputStream((OutputStream) buffer);
    }
    public ByteSink(Owner2 owner, PlaybackError data) {
        this.buffer = owner;
        this.output = data;
    }
    @Override
    public final void onResult(Object result) {
        CallbackResult callbackResult = (CallbackResult) result;
    }
}
