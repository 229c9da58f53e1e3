/*
 * Wraps a single string as a Report.KeyBase, with equality and hashing by that string alone. The
 * Builder holds the value as a public field and builds a TextKey only once the value is non-null,
 * throwing IllegalStateException otherwise.
 */
package app.model;

import report.Report;
import text.StringResolver;
import util.MessageJoiner;

public final class TextKey extends Report.KeyBase {

    public final String value;

    public TextKey(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return com.applovin.exoplayer2.e.e.h_2.c(new StringBuilder()
                .append(StringResolver.resolve("", "")), value, "", "");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Report.KeyBase) {
            Report.KeyBase that = (Report.KeyBase) obj;
            return this.value.equals(that.getValue());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is 1000003 XOR the string's hash; for value "a" (hash 97) that gives 999970.
        int h = 1000003;
        h ^= this.value.hashCode();
        return h;
    }

    public static final class Builder extends Report.KeyBase.Builder {
        public String value;

        public final Report.KeyBase build() {
            String missing = "";
            // missing is reassigned only when value is null; otherwise it stays empty and a
            // TextKey is returned.
            if (this.value == null) {
                missing = com.applovin.exoplayer2.e.g.s_2.b("", "",
                        android.support.v4.media.session.c_2.c(""));
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException(MessageJoiner.join("", "", new StringBuilder(), missing));
            }
            return new TextKey(
                    this.value
            );
        }
    }
}
