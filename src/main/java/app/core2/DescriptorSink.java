package app.core2;

import android.os.ParcelFileDescriptor;

/** Holds the file descriptor a remote call answered with. */
public final class DescriptorSink {
    public ParcelFileDescriptor descriptor;

    public void setDescriptor(ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
