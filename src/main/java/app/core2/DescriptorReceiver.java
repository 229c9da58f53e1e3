package app.core2;

/** Binder end of a remote call that answers with a file: call 1 hands the descriptor to its sink. */
public final class DescriptorReceiver extends RemoteFileStub {
    public final DescriptorSink impl;

    public DescriptorReceiver(DescriptorSink impl) {
        this.impl = impl;
    }
}
