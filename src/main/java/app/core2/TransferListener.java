package app.core2;

/** Told when a data source starts a transfer and as its bytes arrive (a bandwidth meter listens so). */
public interface TransferListener {
    void onTransferStart(Object source);

    void onBytesTransferred(int bytes);
}
