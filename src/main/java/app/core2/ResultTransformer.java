package app.core2;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns the signal service's answer (a stream) into the read end of a pipe for the requesting process; the stream is
 * copied into the write end on the service's executor. Kind 1 is the only one its callers use.
 */
public final class ResultTransformer implements Function {
    public final CoreRemoteService service;
    public final int kind;

    public ResultTransformer(CoreRemoteService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture apply(Object input) throws IOException {
        InputStream stream = (InputStream) input;
        ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
        OutputStream out = new ParcelFileDescriptor.AutoCloseOutputStream(pipe[1]);
        service.executor.execute(() -> {
            try (InputStream in = stream; OutputStream sink = out) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    sink.write(buffer, 0, read);
                }
            } catch (IOException e) {
                Logger2.errorWithThrowable(StringTable.StringDecoder.decode("", ""), e);
            }
        });
        return Futures.immediateFuture(pipe[0]);
    }
}
