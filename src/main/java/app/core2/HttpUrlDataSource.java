/*
 * Streams bytes over HTTP or HTTPS through HttpURLConnection as a ReadableSource. open follows
 * redirects by hand, sends an optional byte-range header, checks the response status and works out
 * how many bytes to expect. read then discards any bytes the server sent ahead of the wanted
 * position and returns data capped at that length, and close releases the stream and connection.
 * The three calls share the connection, the stream and the byte counters held in fields, so open
 * must come before read, and close resets that state for the next open.
 */
package app.core2;

import android.net.Uri;
import android.text.TextUtils;

import ic.StringDecoder;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

public final class HttpUrlDataSource implements ReadableSource {
    /**
     * Applied to the content-range header in open; groups 1 and 2 are parsed as the first and last
     * byte numbers of the range.
     */
    public static final Pattern contentRangePattern = Pattern.compile(StringDecoder.decode("", ""));
    /**
     * A 4096-byte skip buffer shared by every instance. read takes it with getAndSet(null), so two
     * threads never hold it at once, and puts it back when a skip finishes. A thread that finds it
     * empty allocates its own.
     */
    public static final AtomicReference spareBuffer = new AtomicReference<>();
    public DataRequest dataSpec;
    /**
     * Bytes discarded so far; read keeps skipping until this equals requestPosition.
     */
    public long bytesSkipped;
    /**
     * Bytes handed to callers since open; contentLength minus this gives the bytes still expected.
     */
    public long bytesRead;
    /**
     * Bytes to discard before the wanted data starts, set in open: nonzero only when the server
     * ignored the range.
     */
    public long requestPosition;
    public final int connectTimeoutMillis;
    public HttpURLConnection connection;
    public InputStream inputStream;
    /**
     * Set only after open has obtained the input stream; close clears it.
     */
    public boolean opened;
    public final ResultHolder3 requestProperties;
    public final TransferListener listener;
    public final String userAgent;
    public final int readTimeoutMillis;
    /**
     * Installed on every HTTPS connection that open makes, including each redirect hop.
     */
    public final SslFactory sslFactory = new SslFactory(this);
    public int maxRetries;
    /**
     * Bytes expected from the wanted position to the end, or -1 when unknown.
     */
    public long contentLength;
    public final HashSet activeKeys = new HashSet<>();

    public HttpUrlDataSource(String userAgent, TransferListener listener, int connectTimeoutMillis, int readTimeoutMillis, int maxRetries) {
        super();
        // An empty user agent fails at construction, since every request sends it as a header.
        CodecUtil.checkNotEmpty(userAgent);
        this.userAgent = userAgent;
        this.listener = listener;
        this.requestProperties = new ResultHolder3();
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.maxRetries = maxRetries;
    }

    @Override
    public final void close() throws SignalBaseException {
        try {
            if (this.inputStream != null) {
                URLConnection connection = this.connection;
                // Bytes still unread, or -1 when the length is unknown.
                long bytesRemaining = this.contentLength;
                if (bytesRemaining != -1L) {
                    bytesRemaining -= this.bytesRead;
                }

                int sdkInt = MediaUtil.sdkInt;
                // On SDK 19 and 20, certain stream classes get a hidden superclass method invoked before closing.
                if ((sdkInt == 19) || (sdkInt == 20)) {
                    try {
                        InputStream stream = connection.getInputStream();
                        // Runs only when data is still pending. With an unknown length it reads
                        // one byte to check; with a known length more than 2048 bytes must remain.
                        // Any failure in this block is swallowed so that the close below still
                        // runs.
                        if (bytesRemaining == -1L ? stream.read() != -1 : bytesRemaining > 2048L) {
                            String className = stream.getClass().getName();
                            if ((className.equals(StringDecoder.decode("", ""))) || (className.equals(StringDecoder.decode("", "")))) {
                                Method method = stream.getClass().getSuperclass().getDeclaredMethod(StringDecoder.decode("", ""));
                                method.setAccessible(true);
                                method.invoke(stream);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }

                try {
                    this.inputStream.close();
                } catch (IOException e) {
                    // A close failure is wrapped, but the finally block still resets every field.
                    throw new SignalBaseException(e);
                }
            }
        }
        finally {
            // The finally block runs even when close throws, so the stream and connection are
            // always dropped and a later open starts from clean state.
            this.inputStream = null;
            this.disconnect();
            if (this.opened) {
                this.opened = false;
            }

            this.activeKeys.clear();
        }
    }

    /**
     * Does nothing when no connection is held. A disconnect error is only logged, so callers on
     * error paths keep throwing their own exception.
     */
    public final void disconnect() {
        HttpURLConnection connection = this.connection;
        if (connection != null) {
            try {
                connection.disconnect();
            } catch (Exception e) {
                Logger2.errorWithThrowable(StringDecoder.decode("", ""), e);
            }

            this.connection = null;
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int max) throws SignalBaseException {
        try {
            int bytesReadNow = 0;
            // The skip happens lazily on the first read after open, and only when open found that
            // the server sent the body from its start.
            if (this.bytesSkipped != this.requestPosition) {
                byte[] skipBuffer = (byte[]) spareBuffer.getAndSet(null);
                if (skipBuffer == null) {
                    skipBuffer = new byte[4096];
                }

                // Skip the bytes before the requested position.
                while (this.bytesSkipped != this.requestPosition) {
                    // Each round reads at most the remaining gap or the buffer size. For example,
                    // a requestPosition of 10000 takes rounds of 4096, 4096 and 1808 when every
                    // read is full.
                    int toRead = (int) Math.min(this.requestPosition - this.bytesSkipped, skipBuffer.length);
                    int read = this.inputStream.read(skipBuffer, 0, toRead);
                    // Checked after each blocking read so a cancelled thread stops skipping;
                    // Thread.interrupted also clears the flag.
                    if (Thread.interrupted()) {
                        throw new InterruptedIOException();
                    }
                    // End of stream before the wanted position means the body is shorter than the
                    // position asked for.
                    if (read == -1) {
                        throw new EOFException();
                    }
                    this.bytesSkipped += (long) read;
                    TransferListener listener = this.listener;
                    if (listener != null) {
                        listener.onBytesTransferred(read);
                    }
                }

                // The buffer is returned only after a complete skip; if an exception is thrown
                // first, it stays out and the next caller allocates a new one.
                spareBuffer.set(skipBuffer);
            }

            // A request for zero bytes returns 0 without touching the stream.
            if (max != 0) {
                long contentLength = this.contentLength;
                readData:
                {
                    if (contentLength != -1L) {
                        long remaining = contentLength - this.bytesRead;
                        // All expected bytes have been delivered, so the method breaks out to
                        // return -1 for end of input.
                        if (remaining == 0L) {
                            break readData;
                        }
                        // Caps the read at the expected length; for example, 100 bytes remaining
                        // and a max of 4096 reads at most 100.
                        max = (int) Math.min(max, remaining);
                    }
                    bytesReadNow = this.inputStream.read(buffer, offset, max);
                    if (bytesReadNow != -1) {
                        this.bytesRead += (long) bytesReadNow;
                        TransferListener listener = this.listener;
                        if (listener != null) {
                            listener.onBytesTransferred(bytesReadNow);
                        }
                        return bytesReadNow;
                    }
                    // An early end with a known length is an error; with an unknown length, -1 is
                    // returned as a normal end.
                    if (this.contentLength != -1L) {
                        throw new EOFException();
                    }
                }
                bytesReadNow = -1;
            }
            return bytesReadNow;
        } catch (IOException e) {
            throw new SignalBaseException(e);
        }
    }

    @Override
    public final long open(DataRequest dataSpec) throws SignalBaseException {
        this.dataSpec = dataSpec;
        // Stays 0 unless a nonzero start is asked for; it becomes the first number in the range
        // header.
        long position = 0L;
        this.bytesRead = 0L;
        this.bytesSkipped = 0L;
        HttpURLConnection connection;
        long unsetLength;
        try {
            URL url = new URL(dataSpec.uri.toString());
            long absolutePosition = dataSpec.absolutePosition;
            long length = dataSpec.length;
            int redirectCount = 0;
            // Redirects are followed by hand, since automatic following is turned off below; each
            // hop builds a new connection with all headers again.
            while (true) {
                int nextRedirectCount = redirectCount + 1;
                // Allows 21 connections, the first plus 20 redirects; the 22nd attempt throws,
                // with 22 appended to the message.
                if (redirectCount > 20) {
                    throw new NoRouteToHostException(StringDecoder.decode("", "") + nextRedirectCount);
                }

                connection = (HttpURLConnection) url.openConnection();
                if (connection instanceof HttpsURLConnection) {
                    ((HttpsURLConnection) connection).setSSLSocketFactory(this.sslFactory);
                }

                connection.setConnectTimeout(this.connectTimeoutMillis);
                connection.setReadTimeout(this.readTimeoutMillis);
                // Request properties are copied onto each new connection from a snapshot taken for
                // that hop.
                for (Map.Entry entry : (Set<Map.Entry>) this.requestProperties.snapshot().entrySet()) {
                    connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                }

                unsetLength = -1L;
                // A range header is only sent when a position or a length was requested.
                rangeHeader:
                {
                    // The header is skipped only when the start is 0 and the length is unset. For
                    // example, a start of 1000 with a length of 500 appends 1499 as the last byte,
                    // and with a length of -1 the end is left open.
                    if (absolutePosition == 0L) {
                        if (length == -1L) {
                            break rangeHeader;
                        }
                    } else {
                        position = absolutePosition;
                    }
                    String range = StringDecoder.decode("", "") + position + StringDecoder.decode("", "");
                    if (length != -1L) {
                        range = range + (position + length + -1L);
                    }
                    connection.setRequestProperty(StringDecoder.decode("", ""), range);
                }

                connection.setRequestProperty(StringDecoder.decode("", ""), this.userAgent);
                connection.setRequestProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                connection.setInstanceFollowRedirects(false);
                connection.setDoOutput(false);
                connection.connect();
                int responseCode = connection.getResponseCode();
                // Any status that is not one of these redirect codes, errors included, leaves the
                // loop and is judged after it.
                if (responseCode != 300 && responseCode != 301 && responseCode != 302 && responseCode != 303
                        && responseCode != 307 && responseCode != 308) {
                    this.connection = connection;
                    break;
                }

                String location = connection.getHeaderField(StringDecoder.decode("", ""));
                connection.disconnect();
                if (location == null) {
                    throw new ProtocolException(StringDecoder.decode("", ""));
                }

                // The Location value is resolved against the current URL, so relative redirects
                // work.
                url = new URL(url, location);
                String protocol = url.getProtocol();
                // Only two protocol values are accepted for a redirect target; any other value
                // stops with a ProtocolException.
                if (!StringDecoder.decode("", "").equals(protocol)
                        && !StringDecoder.decode("", "").equals(protocol)) {
                    throw new ProtocolException(StringDecoder.decode("", "").concat(String.valueOf(protocol)));
                }

                redirectCount = nextRedirectCount;
                position = 0L;
            }
        } catch (IOException e) {
            throw new SignalBaseException(StringDecoder.decode("", "").concat(String.valueOf(dataSpec.uri.toString())), e);
        }

        int responseCode;
        try {
            responseCode = connection.getResponseCode();
        } catch (IOException e) {
            this.disconnect();
            throw new SignalBaseException(StringDecoder.decode("", "").concat(String.valueOf(dataSpec.uri.toString())), e);
        }

        if (responseCode >= 200 && responseCode <= 299) {
            long skip;
            // A 200 reply to a ranged request carries the whole body, so the start position must
            // be skipped in read; any other 2xx is taken to begin at the position. For example, an
            // absolutePosition of 5000 with a 200 reply sets requestPosition to 5000.
            if (responseCode != 200 || (skip = dataSpec.absolutePosition) == 0L) {
                skip = 0L;
            }

            this.requestPosition = skip;
            long length = dataSpec.length;
            // A length given by the caller wins over anything the headers say.
            if (length != -1L) {
                this.contentLength = length;
            } else {
                URLConnection openConnection = this.connection;
                String contentLengthHeader = openConnection.getHeaderField(StringDecoder.decode("", ""));
                long parsedLength;
                if (!TextUtils.isEmpty(contentLengthHeader)) {
                    try {
                        parsedLength = Long.parseLong(contentLengthHeader);
                    } catch (NumberFormatException e) {
                        Logger2.errorChunked(StringDecoder.decode("", "") + contentLengthHeader + StringDecoder.decode("", ""));
                        parsedLength = -1L;
                    }
                } else {
                    parsedLength = -1L;
                }

                String contentRangeHeader = openConnection.getHeaderField(StringDecoder.decode("", ""));
                if (!TextUtils.isEmpty(contentRangeHeader)) {
                    Matcher matcher = contentRangePattern.matcher(contentRangeHeader);
                    if (matcher.find()) {
                        try {
                            // Range length is the last byte minus the first plus one; for example,
                            // 0-999 gives 1000.
                            long rangeLength = Long.parseLong(matcher.group(2)) - Long.parseLong(matcher.group(1)) + 1L;
                            if (parsedLength < 0L) {
                                parsedLength = rangeLength;
                            } else if (parsedLength != rangeLength) {
                                Logger2.warnChunked(StringDecoder.decode("", "") + contentLengthHeader
                                        + StringDecoder.decode("", "") + contentRangeHeader
                                        + StringDecoder.decode("", ""));
                                // When the two headers disagree, a warning is logged and the
                                // larger length is kept.
                                parsedLength = Math.max(parsedLength, rangeLength);
                            }
                        } catch (NumberFormatException e) {
                            Logger2.errorChunked(StringDecoder.decode("", "") + contentRangeHeader + StringDecoder.decode("", ""));
                        }
                    }
                }

                // The bytes to skip are subtracted, so contentLength counts only data from the
                // wanted position. For example, a 10000-byte body with 5000 to skip leaves 5000.
                this.contentLength = parsedLength != -1L ? parsedLength - this.requestPosition : unsetLength;
            }

            try {
                this.inputStream = this.connection.getInputStream();
            } catch (IOException e) {
                this.disconnect();
                throw new SignalBaseException(e);
            }

            // If getting the stream fails, the method throws before this line, so opened is never
            // true without an input stream.
            this.opened = true;
            TransferListener listener = this.listener;
            if (listener != null) {
                listener.onTransferStart(this);
            }

            return this.contentLength;
        }

        // Headers are read before disconnecting so the exception can carry them.
        Map<String, List<String>> headerFields = this.connection.getHeaderFields();
        this.disconnect();
        HttpErrorException exception = new HttpErrorException(responseCode, headerFields, dataSpec);
        // A 416 status gets a position-out-of-range cause, so callers can tell that a start lay
        // past the end of the resource.
        if (responseCode == 416) {
            exception.initCause(new PositionOutOfRangeException());
        }

        throw exception;
    }

    @Override
    public final Map getResponseHeaders() {
        URLConnection connection = this.connection;
        if (connection == null) {
            return null;
        }
        return connection.getHeaderFields();
    }

    @Override
    public final Uri getUri() {
        URLConnection connection = this.connection;
        if (connection == null) {
            return null;
        }
        return Uri.parse(connection.getURL().toString());
    }
}
