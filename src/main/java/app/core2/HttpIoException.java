/*
 * Wraps an IOException as an HTTP data source exception with the fixed values 2007 and 1.
 */
package app.core2;

import app.strings.MessageBuilder;

import java.io.IOException;

public final class HttpIoException extends HttpDataSourceException {

    public HttpIoException(IOException cause, DataSpec dataSpec) {
        super(MessageBuilder.decode("", ""), cause, 2007, 1);
    }
}
