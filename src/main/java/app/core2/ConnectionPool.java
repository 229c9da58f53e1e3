package app.core2;

import java.util.ArrayList;
import java.util.List;

/** The HTTP sources a download has opened, until their response headers are read, and the largest length they gave. */
public class ConnectionPool {
    public final List entries = new ArrayList();
    public long maxContentLength;
}
