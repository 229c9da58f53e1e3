// Stand-in for Glide's recyclable buffered stream (streams.ReusableInputStream): a buffered stream that can be
// marked and reset, so that each header parser reads from the start.
package streams;

import java.io.BufferedInputStream;
import java.io.InputStream;

import pools.BytePool;

public final class ReusableInputStream extends BufferedInputStream {
    public ReusableInputStream(InputStream in, BytePool pool) {
        super(in, 64 * 1024);
    }
}
