package app.core2;

/** Told when an HTTP data source opens a connection for a request and as it reads bytes from it. */
public interface TransferObserver {
    void addConnection(Object source, DataRequest dataRequest);

    void onBufferProgress(int bytesRead);
}
