/*
 * Streams one HTTP resource through HttpURLConnection. open() builds a request with
 * makeConnection. When cross-protocol redirects are allowed, it follows redirects itself through
 * resolveRedirect. It then checks the status, works out how many bytes read() will yield and skips
 * leading bytes a full response returned. read() serves bytes bounded by that count, and close()
 * tears down the stream and the connection. The fields connection, inputStream, bytesRead,
 * contentLength and opened are shared across these calls, so open must come before read. close
 * resets the state, and open resets it again. Transfer events go out in this order: initializing,
 * start, bytes, end.
 */
package app.core2;

import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public final class HttpDataSource2 extends AbstractTransferSource implements MapSupplier {
    /**
     * Stream that read() draws from. It is wrapped in GZIPInputStream for compressed responses and
     * is null before open and after close.
     */
    public InputStream inputStream;
    /**
     * Spec of the latest open, kept so read failures can report it.
     */
    public DataSpec dataSpec3;
    public final ParamMap defaultRequestProperties;
    public final ParamMap requestProperties;
    /**
     * Bytes handed out by read() since open. Bytes skipped inside open are not counted.
     */
    public long bytesRead;
    public HttpURLConnection connection;
    /**
     * Bytes read() should yield after any skip, or -1 when unknown. It bounds read() and feeds
     * close()'s early-end check.
     */
    public long contentLength;
    /**
     * True between the start event and close, so close emits the matching end event once.
     */
    public boolean opened;
    public int responseCode;

    /**
     * When true, open follows redirects itself and checks each target. When false,
     * HttpURLConnection follows them.
     */
    public final boolean crossProtocolRedirects;
    public final String userAgent;
    public final int connectTimeoutMs;
    public final int readTimeoutMs;

    /**
     * Opens and connects a request for the byte window [position, position + length). No response
     * is read here.
     */
    public final HttpURLConnection makeConnection(URL url, long position, long length, boolean allowGzip, boolean followRedirects, Map extraHeaders) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(this.connectTimeoutMs);
        connection.setReadTimeout(this.readTimeoutMs);
        // Later putAll calls win on duplicate keys. Extra headers override per-instance
        // properties, which override the defaults.
        HashMap requestProperties = new HashMap();
        requestProperties.putAll(this.defaultRequestProperties.b());
        requestProperties.putAll(this.requestProperties.b());
        requestProperties.putAll(extraHeaders);

        for (Map.Entry next : (Set<Map.Entry>) requestProperties.entrySet()) {
            connection.setRequestProperty((String) next.getKey(), (String) next.getValue());
        }

        String rangeHeader;
        // Position 0 with unknown length asks for the whole resource, so no range value is sent.
        if (position == 0L && length == -1L) {
            rangeHeader = null;
        } else {
            StringBuilder rangeHeaderBuilder = new StringBuilder();
            rangeHeaderBuilder.append(StringTable.MessageBuilder.decode("", ""));
            rangeHeaderBuilder.append(position);
            rangeHeaderBuilder.append(StringTable.MessageBuilder.decode("", ""));
            // The end index is inclusive: position 100 with length 50 gives last byte 149. With
            // length -1 the range stays open-ended.
            if (length != -1L) {
                rangeHeaderBuilder.append(position + length - 1L);
            }

            rangeHeader = rangeHeaderBuilder.toString();
        }

        if (rangeHeader != null) {
            connection.setRequestProperty(StringTable.MessageBuilder.decode("", ""), rangeHeader);
        }

        String userAgent = this.userAgent;
        // The user agent is only sent when one was configured.
        if (userAgent != null) {
            connection.setRequestProperty(StringTable.MessageBuilder.decode("", ""), userAgent);
        }

        // The accepted-encoding value depends on whether the spec allows compressed responses.
        String encoding = !allowGzip ? StringTable.MessageBuilder.decode("", "") : StringTable.MessageBuilder.decode("", "");

        connection.setRequestProperty(StringTable.MessageBuilder.decode("", ""), encoding);
        // Passing false lets open see each redirect status and Location value itself.
        connection.setInstanceFollowRedirects(followRedirects);
        connection.setDoOutput(false);
        int method = DataSpec.DEFAULT_FLAGS;
        connection.setRequestMethod(StringTable.MessageBuilder.decode("", ""));

        connection.connect();
        return connection;
    }

    /**
     * Turns a redirect's location into the next URL, resolving relative values against the current
     * URL. Every rejection uses codes 2001 and 1.
     */
    public final URL resolveRedirect(URL url, String location, DataSpec dataSpec) throws HttpDataSourceException {
        if (location == null) {
            String message = StringTable.MessageBuilder.decode("", "");
            throw new HttpDataSourceException(message, 2001, 1);
        } else {
            URL resolved;
            try {
                resolved = new URL(url, location);
            } catch (MalformedURLException e) {
                throw new HttpDataSourceException(e, 2001, 1);
            }

            String protocol = resolved.getProtocol();

            // Only two protocols are accepted. Any other protocol is refused whatever
            // crossProtocolRedirects says.
            if (!StringTable.MessageBuilder.decode("", "").equals(protocol) && !StringTable.MessageBuilder.decode("", "").equals(protocol)) {
                String message = StringTable.MessageBuilder.decode("", "").concat(String.valueOf(protocol));
                throw new HttpDataSourceException(message, 2001, 1);
            } else if (!this.crossProtocolRedirects && !protocol.equals(url.getProtocol())) {
                String originalProtocol = url.getProtocol();
                String message = StringTable.MessageBuilder.decode("", "") + originalProtocol
                        + StringTable.MessageBuilder.decode("", "") + protocol
                        + StringTable.MessageBuilder.decode("", "");
                throw new HttpDataSourceException(message, 2001, 1);
            } else {
                return resolved;
            }
        }
    }

    /**
     * Disconnect errors are logged, not thrown. Clearing the field makes repeated calls do
     * nothing.
     */
    public final void closeConnection() {
        HttpURLConnection connection = this.connection;
        if (connection != null) {
            try {
                connection.disconnect();
            } catch (Exception e) {
                Log2.logThrowable(StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""), e);
            }

            this.connection = null;
        }

    }

    /**
     * Returns the byte count read() will yield, or -1 when unknown. Counters from any previous
     * open are reset first.
     */
    @Override
    public final long open(DataSpec dataSpec) throws HttpDataSourceException {
        this.dataSpec3 = dataSpec;
        this.bytesRead = 0L;
        this.contentLength = 0L;
        this.notifyTransferInitializing(dataSpec);

        HttpURLConnection urlConnection;
        try {
            URL url = new URL(dataSpec.uri.toString());
            long position = dataSpec.position;
            long length = dataSpec.length;
            boolean allowGzip = dataSpec.isFlagSet(1);
            // Manual following lets resolveRedirect vet each hop.
            if (this.crossProtocolRedirects) {
                int redirectCount = 0;

                while (true) {
                    // The check uses the value before increment. Passes 1 to 21 connect, and the
                    // 22nd pass throws with 22 in its message, so at most 21 requests are made.
                    if (redirectCount++ > 20) {
                        throw new HttpDataSourceException(new NoRouteToHostException(StringTable.MessageBuilder.decode("", "") + redirectCount), 2001, 1);
                    }

                    urlConnection = this.makeConnection(url, position, length, allowGzip, false, dataSpec.httpRequestHeaders);
                    int responseCode = urlConnection.getResponseCode();
                    String location = urlConnection.getHeaderField(StringTable.MessageBuilder.decode("", ""));
                    // Only these six codes count as redirects. Any other status, errors included,
                    // leaves the loop holding this connection.
                    if (responseCode != 300 && responseCode != 301 && responseCode != 302 && responseCode != 303 && responseCode != 307 && responseCode != 308) {
                        break;
                    }

                    // The redirect's connection is dropped before the next request is made.
                    urlConnection.disconnect();
                    url = this.resolveRedirect(url, location, dataSpec);
                }
            } else {
                urlConnection = this.makeConnection(url, position, length, allowGzip, true, dataSpec.httpRequestHeaders);
            }

            this.connection = urlConnection;
            this.responseCode = urlConnection.getResponseCode();
            String responseMessage = urlConnection.getResponseMessage();
        } catch (IOException e) {
            // Any IOException from connecting, redirecting or reading the status closes the
            // connection before it is rethrown through createForIOException.
            this.closeConnection();
            throw HttpDataSourceException.createForIOException(e, dataSpec, 1);
        }

        int responseCode = this.responseCode;
        // Only 2xx statuses get a readable stream. Everything else goes to the error branch.
        if (responseCode >= 200 && responseCode <= 299) {
            String contentType = urlConnection.getContentType();
            // A 200 to a request with a nonzero position means the whole body came back, so that
            // many leading bytes are skipped. For example, position 300 skips 300 bytes. Other 2xx
            // statuses skip nothing.
            long bytesToSkip = this.responseCode == 200 && dataSpec.position != 0L ? dataSpec.position : 0L;
            // Compression is detected by a case-insensitive match on a response header.
            boolean isCompressed = StringTable.MessageBuilder.decode("", "")
                    .equalsIgnoreCase(urlConnection.getHeaderField(StringTable.MessageBuilder.decode("", "")));
            if (!isCompressed) {
                // A length given in the spec is trusted over any response header.
                if (dataSpec.length != -1L) {
                    this.contentLength = dataSpec.length;
                } else {
                    String contentLengthHeader = urlConnection.
                            getHeaderField(StringTable.MessageBuilder.decode("", ""));
                    String contentRangeHeader = urlConnection.getHeaderField(StringTable.MessageBuilder.decode("", ""));
                    long resolvedLength = -1L;
                    // An unparsable length header is logged and leaves the length unknown.
                    if (!TextUtils.isEmpty(contentLengthHeader)) {
                        try {
                            resolvedLength = Long.parseLong(contentLengthHeader);
                        } catch (NumberFormatException e) {
                            String prefix = StringTable.MessageBuilder.decode("", "");
                            String suffix = StringTable.MessageBuilder.decode("", "");
                            Log2.logError(StringTable.MessageBuilder.decode("", ""), prefix + contentLengthHeader + suffix);
                        }
                    }

                    if (!TextUtils.isEmpty(contentRangeHeader)) {
                        Matcher matcher = PatternHolder.urlPattern.matcher(contentRangeHeader);
                        if (matcher.matches()) {
                            try {
                                // Length covered by the range is last - first + 1.
                                long contentLengthFromRange = Long.parseLong(Objects.requireNonNull(matcher.group(2)))
                                        - Long.parseLong(Objects.requireNonNull(matcher.group(1))) + 1L;
                                // With no length header, the range-derived value is used. If both
                                // exist and disagree, a warning is logged and the larger is kept:
                                // 500 against a range of 100 to 199, which is 100, keeps 500.
                                if (resolvedLength < 0L) {
                                    resolvedLength = contentLengthFromRange;
                                } else if (resolvedLength != contentLengthFromRange) {
                                    Log2.logWarning(StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", "") + contentLengthHeader + StringTable.MessageBuilder.decode("", "") + contentRangeHeader + StringTable.MessageBuilder.decode("", ""));
                                    resolvedLength = Math.max(resolvedLength, contentLengthFromRange);
                                }
                            } catch (NumberFormatException e) {
                                String prefix = StringTable.MessageBuilder.decode("", "");
                                String suffix = StringTable.MessageBuilder.decode("", "");
                                Log2.logError(StringTable.MessageBuilder.decode("", ""), prefix + contentRangeHeader + suffix);
                            }
                        }
                    }

                    // The skip is subtracted: a 1000-byte body on a 200 for position 300 leaves
                    // 700 for read().
                    if (resolvedLength != -1L) {
                        this.contentLength = resolvedLength - bytesToSkip;
                    } else {
                        this.contentLength = -1L;
                    }
                }
            } else {
                // Length headers count encoded bytes, not the decompressed bytes read() returns,
                // so only the spec's length is used here, possibly -1.
                this.contentLength = dataSpec.length;
            }

            try {
                this.inputStream = urlConnection.getInputStream();
                if (isCompressed) {
                    this.inputStream = new GZIPInputStream(this.inputStream);
                }
            } catch (IOException e) {
                // Failure to get the body stream closes the connection and uses code 2000.
                this.closeConnection();
                throw new HttpDataSourceException(e, 2000, 1);
            }

            // opened is set and start is announced before skipping. Skipped bytes are therefore
            // reported as transferred, and a later close() still emits the end event if skipping
            // fails.
            this.opened = true;
            this.notifyTransferStart(dataSpec);

            try {
                if (bytesToSkip != 0L) {
                    byte[] skipBuffer = new byte[4096];

                    // Skips in chunks of up to 4096 bytes. For example, 10000 bytes take 4096,
                    // 4096 and then 1808 when each read fills its request.
                    while (bytesToSkip > 0L) {
                        int readLength = (int) Math.min(bytesToSkip, skipBuffer.length);
                        InputStream skipStream = this.inputStream;
                        int sdkInt = MediaUtil.SDK_INT;
                        int read = skipStream.read(skipBuffer, 0, readLength);
                        // Interruption is checked after each read so a cancelled thread stops the
                        // skip.
                        if (Thread.currentThread().isInterrupted()) {
                            throw new HttpDataSourceException(new InterruptedIOException(), 2000, 1);
                        }

                        // The stream ending before the requested position is reached is an error.
                        if (read == -1) {
                            throw new HttpDataSourceException();
                        }

                        bytesToSkip -= read;
                        this.notifyBytesTransferred(read);
                    }
                }

                return this.contentLength;
            } catch (IOException e) {
                this.closeConnection();
                // An HttpDataSourceException passes through unchanged. Other I/O failures are
                // wrapped with code 2000.
                if (e instanceof HttpDataSourceException) {
                    throw (HttpDataSourceException) e;
                } else {
                    throw new HttpDataSourceException(e, 2000, 1);
                }
            }
        } else {
            // Headers are captured before the connection is closed, for the exception below.
            Map<String, List<String>> headerFields = urlConnection.getHeaderFields();
            if (this.responseCode == 416) {
                String rangeHeader = urlConnection.getHeaderField(StringTable.MessageBuilder.decode("", ""));
                Pattern contentRangePattern = PatternHolder.urlPattern;
                Matcher matcher;
                long rangeLength;
                // Group 1 of pathPattern is taken as the resource's total length. Without a match
                // it stays -1, which a non-negative position cannot equal.
                if (!TextUtils.isEmpty(rangeHeader) && (matcher = PatternHolder.pathPattern.matcher(rangeHeader)).matches()) {
                    String group = matcher.group(1);
                    Objects.requireNonNull(group);
                    rangeLength = Long.parseLong(group);
                } else {
                    rangeLength = -1L;
                }
                long requestPosition = dataSpec.position;
                // A request starting exactly at the end, such as position 1000 of a 1000-byte
                // resource, counts as an empty successful open. It returns the requested length,
                // or 0 when the length is unknown.
                if (requestPosition == rangeLength) {
                    this.opened = true;
                    this.notifyTransferStart(dataSpec);
                    return dataSpec.length != -1L ? dataSpec.length : 0L;
                }
            }

            // The error body is drained in 4096-byte chunks until end of stream.
            InputStream errorStream = urlConnection.getErrorStream();
            byte[] responseBody;
            try {
                if (errorStream != null) {
                    int sdkInt = MediaUtil.SDK_INT;
                    byte[] buffer = new byte[4096];
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

                    while (true) {
                        int bytesRead = errorStream.read(buffer);
                        if (bytesRead == -1) {
                            break;
                        }

                        outputStream.write(buffer, 0, bytesRead);
                    }

                    responseBody = outputStream.toByteArray();
                } else {
                    responseBody = MediaUtil.EMPTY_BYTE_ARRAY;
                }
            } catch (IOException e) {
                // An error body that cannot be read is treated as empty rather than replacing the
                // HTTP error.
                responseBody = MediaUtil.EMPTY_BYTE_ARRAY;
            }

            this.closeConnection();
            // Only a 416 carries the 2008 cause.
            ErrorCodeException errorCode = this.responseCode == 416 ? new ErrorCodeException(2008) : null;
            throw new HttpErrorException2(this.responseCode, errorCode, headerFields, dataSpec);
        }
    }

    /**
     * Returns up to length bytes, or -1 at end of stream or when a known contentLength is used up.
     */
    @Override
    public final int read(byte[] buffer, int offset, int length) throws HttpDataSourceException {
        // A zero-length request returns 0 without touching the stream, even after the end.
        if (length == 0) {
            return 0;
        } else {
            try {
                if (this.contentLength != -1L) {
                    long remainingBytes = this.contentLength - this.bytesRead;
                    if (remainingBytes == 0L) {
                        return -1;
                    }

                    // With contentLength 1000, bytesRead 990 and length 4096, at most 10 bytes are
                    // read. The int cast holds because the minimum never exceeds length.
                    length = (int) Math.min(length, remainingBytes);
                }

                InputStream inputStream = this.inputStream;
                int sdkInt = MediaUtil.SDK_INT;
                int bytesRead = inputStream.read(buffer, offset, length);
                if (bytesRead == -1) {
                    return -1;
                } else {
                    this.bytesRead += bytesRead;
                    this.notifyBytesTransferred(bytesRead);
                    return bytesRead;
                }
            } catch (IOException e) {
                // Read failures carry the spec from open and type 2.
                throw HttpDataSourceException.createForIOException(e, this.dataSpec3, 2);
            }
        }
    }

    /**
     * Releases the stream and connection. The finally block runs even when there is no stream, so
     * a 416 open that set opened still gets its end event.
     */
    @Override
    public final void close() throws HttpDataSourceException {
        try {
            if (this.inputStream == null) {
                return;
            }

            long remainingBytes;
            if (this.contentLength == -1L) {
                remainingBytes = -1L;
            } else {
                remainingBytes = this.contentLength - this.bytesRead;
            }

            // On SDK 20 and below, a body with data left is ended early before closing. Data left
            // means over 2048 bytes remaining, or unknown length and not at end; probing an
            // unknown length consumes one byte. Any failure in this step is ignored.
            if (this.connection != null && MediaUtil.SDK_INT <= 20) {
                try {
                    InputStream inputStream = this.connection.getInputStream();
                    boolean canCloseDirectly = remainingBytes == -1L ? inputStream.read() == -1 : remainingBytes <= 2048L;
                    if (!canCloseDirectly) {
                        String streamClassName = inputStream.getClass().getName();
                        if (StringTable.MessageBuilder.decode("", "").equals(streamClassName) || StringTable.MessageBuilder.decode("", "").equals(streamClassName)) {
                            // Ends the underlying stream early through a hidden superclass method.
                            Class<?> superclass = inputStream.getClass().getSuperclass();
                            Objects.requireNonNull(superclass);
                            Method declaredMethod = superclass.getDeclaredMethod(StringTable.MessageBuilder.decode("", ""));
                            declaredMethod.setAccessible(true);
                            declaredMethod.invoke(inputStream);
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            // A close failure uses type 3 and still runs the cleanup below.
            try {
                this.inputStream.close();
            } catch (IOException e) {
                int sdkInt = MediaUtil.SDK_INT;
                throw new HttpDataSourceException(e, 2000, 3);
            }
        } finally {
            // The stream is cleared and the connection released on every path. opened is reset so
            // the end event fires once per open.
            this.inputStream = null;
            this.closeConnection();
            if (this.opened) {
                this.opened = false;
                this.notifyTransferEnd();
            }

        }

    }

    /**
     * The map is empty when no connection is held, before open or after close.
     */
    @Override
    public final Map getResponseHeaders() {
        return this.connection == null ? EmptyMaps.EMPTY : new ListValueMap(this.connection.getHeaderFields());
    }

    /**
     * Null when not connected. After manual redirects the connection is the last hop, so this is
     * the final resolved URL.
     */
    @Override
    public final Uri getUri() {
        return this.connection == null ? null : Uri.parse(this.connection.getURL().toString());
    }

    /**
     * Per-instance request properties start empty and are layered over the caller's defaults in
     * makeConnection.
     */
    public HttpDataSource2(String userAgent, int connectTimeoutMs, int readTimeoutMs, boolean allowCrossProtocolRedirects, ParamMap defaultRequestProperties) {
        super(true);
        this.userAgent = userAgent;
        this.connectTimeoutMs = connectTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
        this.crossProtocolRedirects = allowCrossProtocolRedirects;
        this.defaultRequestProperties = defaultRequestProperties;
        this.requestProperties = new ParamMap();
    }
}
