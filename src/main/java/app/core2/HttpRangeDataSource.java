/*
 * Reads an HTTP resource as a series of byte-range requests. open sends the first range request
 * and reads a response header matched by CONTENT_RANGE_PATTERN to learn where the served range
 * ends. From that it works out how many bytes this open will deliver. read returns bytes from one
 * inputStream, and when reading nears contentEnd it requests the next range and chains that stream
 * onto the current one. Every connection stays in openConnections until close, or an error in
 * openConnection2, disconnects them all. close notifies transfer end only after a successful open.
 */
package app.core2;

import android.net.Uri;
import android.text.TextUtils;

import app.strings.StringTable;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayDeque;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HttpRangeDataSource extends AbstractTransferSource implements MapSupplier {
    /**
     * Groups 1, 2 and 3 are read in open as the range start, the range end and the full length.
     */
    public static final Pattern CONTENT_RANGE_PATTERN = Pattern.compile(StringTable.decode("", ""));
    /**
     * Bytes returned since open, so the absolute read position is startPosition + bytesRead.
     */
    public long bytesRead;
    /**
     * Total bytes this open will deliver; read returns -1 once bytesRead reaches it.
     */
    public long bytesRemaining;
    public HttpURLConnection connection;
    public final long chunkLength;
    public DataSpec dataSpec2;
    /**
     * Last absolute byte offset, inclusive, that will ever be requested.
     */
    public long rangeEnd;
    public InputStream inputStream;
    /**
     * Last absolute byte offset, inclusive, requested so far.
     */
    public long contentEnd;
    public final int connectTimeoutMillis;
    public final int readTimeoutMillis;
    public final String userAgent;
    public int responseCode;
    public final ParamMap requestProperties;
    public final long readAheadLength;
    /**
     * Every connection that has connected, so all of them can be disconnected together.
     */
    public final ArrayDeque<HttpURLConnection> openConnections;
    public long startPosition;
    public boolean opened;

    @Override
    public final Map getResponseHeaders() {
        URLConnection urlConnection = this.connection;
        return urlConnection == null ? null : urlConnection.getHeaderFields();
    }

    @Override
    public final Uri getUri() {
        URLConnection urlConnection = this.connection;
        return urlConnection == null ? null : Uri.parse(urlConnection.getURL().toString());
    }

    @Override
    public final long open(DataSpec dataSpec) throws HttpDataSourceException {
        DataSpec _dataSpec = dataSpec;
        this.dataSpec2 = _dataSpec;
        this.bytesRead = 0;
        long dataSpecPosition = _dataSpec.position;
        long chunkLength2 = this.chunkLength;
        // A length of -1 means unknown, so a full chunk is asked for. For example, position 1000
        // with chunkLength 500 requests bytes 1000 to 1499.
        long requestLength = _dataSpec.length == -1 ? chunkLength2 : Math.min(chunkLength2, _dataSpec.length);
        this.startPosition = dataSpecPosition;
        HttpURLConnection httpURLConnection = this.openConnection2(dataSpecPosition, dataSpecPosition + requestLength + -1, 1);
        this.connection = httpURLConnection;
        String headerField = httpURLConnection.getHeaderField(StringTable.decode("", ""));
        if (!TextUtils.isEmpty(headerField)) {
            Matcher matcher = CONTENT_RANGE_PATTERN.matcher(headerField);
            // A missing or non-matching header falls through to the exception after this block.
            if (matcher.find()) {
                long contentRangeEnd2;
                long contentLengthFromRange2;
                try {
                    // The range start is only checked to be a number.
                    Long.parseLong(matcher.group(1));
                    contentRangeEnd2 = Long.parseLong(matcher.group(2));
                    contentLengthFromRange2 = Long.parseLong(matcher.group(3));
                } catch (NumberFormatException e) {
                    Logger2.errorChunked(StringTable.decode("", "") + headerField + StringTable.decode("", ""));
                    throw new PrefixedException(headerField, _dataSpec);
                }
                // With a known length, rangeEnd is the larger of the served end and the requested
                // end: start 1000, length 2000 and served end 1499 give rangeEnd 2999.
                if (_dataSpec.length != -1) {
                    this.bytesRemaining = _dataSpec.length;
                    this.rangeEnd = Math.max(contentRangeEnd2, (this.startPosition + this.bytesRemaining) + -1);
                } else {
                    // With an unknown length, the full length sets both values: full length 5000
                    // and start 1000 give 4000 bytes and rangeEnd 4999.
                    this.bytesRemaining = contentLengthFromRange2 - this.startPosition;
                    this.rangeEnd = contentLengthFromRange2 + -1;
                }
                // contentEnd follows what the server says it served, not what was requested.
                this.contentEnd = contentRangeEnd2;
                this.opened = true;
                this.notifyTransferStart(_dataSpec);
                return this.bytesRemaining;
            }
        }
        throw new PrefixedException(headerField, _dataSpec);
    }

    @Override
    public final void close() throws HttpDataSourceException {
        try {
            if (this.inputStream != null) {
                this.inputStream.close();
            }
        } catch (IOException e) {
            throw new HttpDataSourceException(e, 2000, 3);
        } finally {
            this.inputStream = null;
            this.disconnectAll();
            if (this.opened) {
                this.opened = false;
                this.notifyTransferEnd();
            }
        }
    }

    /**
     * The second argument is the inclusive last byte offset placed in the range header. Only open
     * stores the returned connection, so getUri and getResponseHeaders always reflect the first
     * range.
     */
    public final HttpURLConnection openConnection2(long position, long requestLength, int i) throws HttpDataSourceException {
        String urlToString = this.dataSpec2.uri.toString();
        HttpURLConnection connection;
        try {
            URL url = new URL(urlToString);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(this.connectTimeoutMillis);
            connection.setReadTimeout(this.readTimeoutMillis);
            // Caller properties are set first, so the fixed headers set below replace any caller
            // header with the same name.
            for (Map.Entry entry : (Set<Map.Entry>) this.requestProperties.b().entrySet()) {
                connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            StringBuilder sb = new StringBuilder();
            connection.setRequestProperty(StringTable.decode("", ""), sb.append(StringTable.decode("", "")).append(position).append(StringTable.decode("", "")).append(requestLength).toString());
            connection.setRequestProperty(StringTable.decode("", ""), this.userAgent);
            connection.setRequestProperty(StringTable.decode("", ""), StringTable.decode("", ""));
            connection.setRequestMethod(StringTable.decode("", ""));
            connection.connect();
            // Only a connection that connected is tracked; one that fails to connect is not added.
            this.openConnections.add(connection);
        } catch (IOException e) {
            throw new HttpDataSourceException(StringTable.decode("", "").concat(String.valueOf(urlToString)), e, 2000, i);
        }
        try {
            this.responseCode = connection.getResponseCode();
        } catch (IOException e) {
            this.disconnectAll();
            throw new HttpDataSourceException(StringTable.decode("", "").concat(String.valueOf(urlToString)), e, 2000, i);
        }
        // A non-2xx status tears down every tracked connection, including earlier ranges, before
        // throwing.
        if (this.responseCode < 200 || this.responseCode > 299) {
            connection.getHeaderFields();
            this.disconnectAll();
            throw new HttpResponseException(this.responseCode, this.dataSpec2, i);
        }
        try {
            InputStream connectionInputStream = connection.getInputStream();
            // SequenceInputStream reads the earlier stream to its end before the new one, so bytes
            // stay in offset order; each read-ahead wraps the chain once more.
            this.inputStream = this.inputStream != null ? new SequenceInputStream(this.inputStream, connectionInputStream) : connectionInputStream;
            return connection;
        } catch (IOException e) {
            this.disconnectAll();
            throw new HttpDataSourceException(e, 2000, i);
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int requestLength) throws HttpDataSourceException {
        int _offset = offset;
        int _requestLength = requestLength;
        int read = -1;
        try {
            long openConnectionStartPosition;
            if (_requestLength == 0) {
                return 0;
            } else if (this.bytesRemaining - this.bytesRead == 0) {
                return -1;
            } else {
                // Requests the next range early once the read comes close to the end of the current one.
                openConnectionStartPosition = this.contentEnd + 1;
                // For example, with startPosition 0, contentEnd 499, rangeEnd 1999, chunkLength
                // 500, readAheadLength 100, bytesRead 350 and a 100-byte request, 550 > 500. The
                // next range then starts at 500 and ends at min(1999, max(899, 599)) = 899.
                if (this.startPosition + this.bytesRead + _requestLength + this.readAheadLength > openConnectionStartPosition && this.contentEnd < this.rangeEnd) {
                    long readAheadTargetEnd = openConnectionStartPosition + _requestLength;
                    long newContentEnd = Math.min(this.rangeEnd, Math.max(this.chunkLength + openConnectionStartPosition - this.readAheadLength + -1, readAheadTargetEnd + -1));
                    this.openConnection2(openConnectionStartPosition, newContentEnd, 2);
                    this.contentEnd = newContentEnd;
                }
                // Caps the read at the bytes requested so far. Continuing the example, min(100,
                // 900 - 350) = 100. The cast is safe because the result cannot exceed the int
                // requestLength.
                int bytesToRead = (int) Math.min(_requestLength, this.contentEnd + 1 - this.startPosition - this.bytesRead);
                read = this.inputStream.read(buffer, _offset, bytesToRead);
                // A stream that ends before bytesRemaining is reached becomes an EOFException,
                // which is wrapped like any other IOException.
                if (read == -1) {
                    throw new EOFException();
                }
                this.bytesRead += read;
                this.notifyBytesTransferred(read);
                return read;
            }
        } catch (IOException e) {
            throw new HttpDataSourceException(e, 2000, 2);
        }
    }

    public HttpRangeDataSource(String userAgent, EventListener2 listener, int connectTimeoutMillis2, int readTimeoutMillis2, long chunkLength, long readAheadLength) {
        super(true);
        // userAgent must not be null; listener is optional and is registered only when given.
        Assertions.checkNotNull(userAgent);
        this.userAgent = userAgent;
        this.requestProperties = new ParamMap();
        this.connectTimeoutMillis = connectTimeoutMillis2;
        this.readTimeoutMillis = readTimeoutMillis2;
        this.openConnections = new ArrayDeque<>();
        this.chunkLength = chunkLength;
        this.readAheadLength = readAheadLength;
        if (listener != null) {
            this.addTransferListener(listener);
        }
    }

    /**
     * Drains the deque so each connection is disconnected once. A failing disconnect is logged and
     * does not stop the rest. Clearing connection makes getUri and getResponseHeaders return null
     * afterwards.
     */
    public final void disconnectAll() {
        while (!this.openConnections.isEmpty()) {
            HttpURLConnection httpURLConnection = this.openConnections.remove();
            try {
                httpURLConnection.disconnect();
            } catch (Exception e) {
                Logger2.errorWithThrowable(StringTable.decode("", ""), e);
            }
        }
        this.connection = null;
    }
}
