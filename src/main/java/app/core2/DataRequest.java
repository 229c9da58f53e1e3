/*
 * Immutable description of a read from a Uri with a position, an absolute position and a length,
 * each checked once in the constructor.
 */
package app.core2;

import android.net.Uri;

import java.util.Arrays;

import com.applovin.exoplayer2.shared.text.StringBuilders;
import text.MessageBuilder;

public final class DataRequest {
    public final long absolutePosition;
    public final long length;
    public final long position;
    public final Uri uri;

    public DataRequest(Uri uri, long position, long absolutePosition, long length) {
        boolean z = true;
        Assertions.checkArgument(position >= 0);
        Assertions.checkArgument(absolutePosition >= 0);
        // Accepts a length above zero or exactly -1: for 5 the test is 5 <= 0, false, so z stays
        // true; for -1 it is -1 != -1, false; for 0 it is 0 != -1, true, so the check fails.
        if (length <= 0 ? length != -1 : length <= 0) {
            z = false;
        }
        Assertions.checkArgument(z);
        this.uri = uri;
        this.position = position;
        this.absolutePosition = absolutePosition;
        this.length = length;
    }

    @Override
    public final String toString() {
        String uri2 = String.valueOf(this.uri);
        // Arrays.toString of a null array yields the text null.
        String string = Arrays.toString((byte[]) null);
        long j = this.position;
        long j2 = this.absolutePosition;
        long j3 = this.length;
        StringBuilder sb = new StringBuilder();
        sb.append(MessageBuilder.build("", ""));
        sb.append(uri2);
        sb.append(MessageBuilder.build("", ""));
        sb.append(string);
        sb.append(MessageBuilder.build("", ""));
        sb.append(j);
        text.MessageFormatter.format("", "", sb, j2, "", "", j3);
        return StringBuilders.appendAndBuild("", "", sb);
    }
}
