package app.core2;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public final class PipeUtil {
    // Returns the read end of a pipe; the stream is copied into the write end in the background.
    public static ParcelFileDescriptor toParcelFileDescriptor(InputStream inputStream) throws IOException {
        ParcelFileDescriptor[] parcelFileDescriptorArrCreatePipe = ParcelFileDescriptor.createPipe();
        ParcelFileDescriptor parcelFileDescriptor = parcelFileDescriptorArrCreatePipe[0];
        BackgroundExecutors.EXECUTOR.execute(new StreamPipeTask(inputStream, parcelFileDescriptorArrCreatePipe[1], 0));
        return parcelFileDescriptor;
    }
}
