/*
 * Holder for a response's status code, header list, content length and body stream, all fixed at
 * construction.
 */
package app.core2;

import java.io.InputStream;
import java.util.List;

public final class StreamResponse {
  public final int statusCode;
  public final List headers;
  public final int contentLength;
  public final InputStream body;
  
  public StreamResponse(int statusCode, List headers, int contentLength, InputStream body) {
    this.statusCode = statusCode;
    this.headers = headers;
    this.contentLength = contentLength;
    this.body = body;
  }
}
