/*
 * A Runnable that asks a cache service for a stream described by a DeepLinkInfo request and
 * completes a Completer with either a StreamResult or an exception. On success, the response's
 * descriptor is wrapped in a ContentStream and checked for at least one byte. The stream is then
 * handed over with the response's cached, preferred, length and completeness values. When no
 * stream comes back, or the call or read fails, the data source's handle is closed as well.
 */
package app.core2;

import android.os.RemoteException;

import java.io.IOException;
import java.io.PushbackInputStream;

public final class FetchStreamTask implements Runnable {
    public final FeatureServiceClient client;
    public final DeepLinkInfo request;
    public final Completer callback;
    public final CacheFetch source;

    public FetchStreamTask(CacheFetch streamingDataSource, FeatureServiceClient tbsDownloader, DeepLinkInfo streamRequest, Completer dataCallback) {
        this.source = streamingDataSource;
        this.client = tbsDownloader;
        this.request = streamRequest;
        this.callback = dataCallback;
    }

    @Override
    public final void run() {
        Object requestResult;

        CacheEntryResponse response;
        CacheFetch streamingDataSource = this.source;
        FeatureServiceClient serviceClient = this.client;
        DeepLinkInfo streamRequest = this.request;
        Completer completer = this.callback;

        try {
            CacheService service = serviceClient.getService();
            // The feature check only chooses which service call is made; both return a
            // CacheEntryResponse that is handled the same way below.
            if (serviceClient.isFeatureEnabled()) {
                response = service.fetchStreamWithFeature(streamRequest);
            } else {
                response = service.fetchStream(streamRequest);
            }


            // Without a stream the future fails at once, and the handle is closed here just as on
            // the error path.
            if (!response.hasStream()) {
                completer.setException(new RuntimeException(StringTable.MessageBuilder.decode("", "")));
                StreamUtils.close(streamingDataSource.handle);
            } else {

                PushbackInputStream stream = new ContentStream(streamingDataSource, response.getStreamDescriptor());
                // Read one byte ahead to make sure the stream is not empty
                int firstByte = stream.read();
                if (firstByte == -1) {
                    // An empty stream is treated like an I/O failure and reaches the catch block
                    // below, which fails the future and closes the handle.
                    throw new IOException(StringTable.MessageBuilder.decode("", ""));
                }
                // Pushing the probed byte back lets the receiver read the stream from its very
                // first byte.
                stream.unread(firstByte);
                completer.set(new StreamResult(stream, response.isCached(), response.isPreferred(), response.getContentLength(), response.isComplete()));
            }
        } catch (IOException | RemoteException ex) {
            // A failed remote call and a failed read both end here: the error is logged, the
            // future fails with it, and the handle is closed.
            requestResult = ex;
            Logger2.errorWithThrowable(StringTable.MessageBuilder.decode("", ""), (Throwable) requestResult);
            completer.setException((Throwable) requestResult);
            StreamUtils.close(streamingDataSource.handle);
        }
    }
}
