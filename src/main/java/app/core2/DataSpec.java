/*
 * Immutable description of a range to read from a Uri: a start position, a length, flag bits and a
 * read-only copy of the request headers. The main constructor validates the numbers and stores
 * absolutePosition as offset plus position. The deprecated constructor derives that offset from an
 * absolute position.
 */
package app.core2;

import android.net.Uri;

import app.strings.StringDecoder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DataSpec {
    public static final int DEFAULT_FLAGS = 0;
    @Deprecated
    public final long absolutePosition;
    public final Map httpRequestHeaders;
    public final long length;
    public final long position;
    public final int flags;
    public final Uri uri;

    static {
        String defaultKey = "";
        ModuleRegistry.register(StringDecoder.decode(defaultKey, defaultKey));
    }

    @Deprecated
    public DataSpec(Uri uri, long j, long j2, long j3, int i) {
        // Turns an absolute position into an offset: absolute 1000 with position 200 passes 800,
        // and the main constructor adds the two back to 1000. The headers are empty.
        this(uri, j - j2, Collections.emptyMap(), j2, j3, i);
    }

    public final boolean isFlagSet(int i) {
        // True only when every bit of i is set; with flags 0b110, an i of 0b010 gives true and
        // 0b011 gives false, and an i of zero is always true.
        return (i & this.flags) == i;
    }

    @Override
    public final String toString() {
        StringBuilder output = new StringBuilder();
        String uriStr = String.valueOf(this.uri);
        output.append(StringDecoder.decode("", ""));
        output.append(StringDecoder.decode("", ""));
        output.append(" ");
        output.append(uriStr);
        output.append(StringDecoder.decode("", ""));
        output.append(this.position);
        output.append(StringDecoder.decode("", ""));
        output.append(this.length);
        output.append(StringDecoder.decode("", ""));
        output.append(this.flags);
        return com.applovin.exoplayer2.e.g.s_2.b("", "", output);
    }

    public DataSpec(Uri uri, long j, Map map, long j2, long j3, int i) {
        // The absolute start, offset plus position, may not be negative.
        Assertions.checkArgument((j + j2) >= 0);
        Assertions.checkArgument(j2 >= 0);
        // A length is either positive or -1 for an unbounded range.
        Assertions.checkArgument(j3 > 0 || j3 == -1);
        this.uri = uri;
        // The map is copied before wrapping, so later changes to the caller's map do not show
        // here.
        this.httpRequestHeaders = Collections.unmodifiableMap(new HashMap(map));
        this.position = j2;
        this.absolutePosition = j + j2;
        this.length = j3;
        this.flags = i;
    }
}
