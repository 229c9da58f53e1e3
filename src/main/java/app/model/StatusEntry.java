/*
 * Holds a status entry made of a level, a label, a tag and an active flag, exposed through
 * Report.StatusBase getters with value equality and a matching hash. The nested Builder collects
 * the four values as nullable fields and refuses to build until all four are set, while the public
 * constructor takes them as given.
 */
package app.model;

import report.Report;
import text.StringResolver;
import util.MessageJoiner;

public final class StatusEntry extends Report.StatusBase {

    public final int level;
    public final String label;
    public final String tag;
    public final boolean active;

    public StatusEntry(
            int level,
            String label,
            String tag,
            boolean active
    ) {
        // Fields are stored unchecked; equals and hashCode dereference label and tag, so both must
        // be non-null, which the Builder enforces.
        this.level = level;
        this.label = label;
        this.tag = tag;
        this.active = active;
    }

    @Override
    public final int getLevel() {
        return this.level;
    }

    @Override
    public final String getLabel() {
        return this.label;
    }

    @Override
    public final String getTag() {
        return this.tag;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringResolver.resolve("", ""));
        android.support.v4.media.b_2.c(builder, level, "", "");
        androidx.activity.result.a_2.c(builder, label, "", "");
        androidx.activity.result.a_2.c(builder, tag, "", "");
        return builder.append(active).append(StringResolver.resolve("", "")).toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Report.StatusBase) {
            // Matches any StatusBase whose getters return the same level, label, tag and flag.
            Report.StatusBase that = (Report.StatusBase) obj;
            return this.level == that.getLevel()
                    && this.label.equals(that.getLabel())
                    && this.tag.equals(that.getTag())
                    && this.active == that.isActive();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes level, label, tag and flag with the 1000003 XOR-and-multiply scheme; the flag
        // contributes 1231 or 1237 as Boolean.hashCode does.
        int h = 1000003;
        h ^= this.level;
        h *= 1000003;
        h ^= this.label.hashCode();
        h *= 1000003;
        h ^= this.tag.hashCode();
        h *= 1000003;
        h ^= this.active ? 1231 : 1237;
        return h;
    }

    public static final class Builder extends Report.StatusBase.Builder {
        /**
         * Boxed types let null mean not set, so a missing level or flag can be told apart from 0
         * or false.
         */
        public Integer level;
        public String label;
        public String tag;
        public Boolean active;

        public final Report.StatusBase build() {
            // missing starts empty and is reassigned only inside the null branches, so when all
            // four fields are set it stays empty and the entry is built.
            String missing = "";
            if (this.level == null) {
                missing = com.applovin.exoplayer2.e.g.s_2.b("", "",
                        android.support.v4.media.session.c_2.c(""));
            }
            if (this.label == null) {
                missing = com.applovin.exoplayer2.e.g.s_2.b("", "",
                        android.support.v4.media.session.c_2.c(missing));
            }
            if (this.tag == null) {
                missing = com.applovin.exoplayer2.e.g.s_2.b("", "",
                        android.support.v4.media.session.c_2.c(missing));
            }
            if (this.active == null) {
                missing = com.applovin.exoplayer2.e.g.s_2.b("", "",
                        android.support.v4.media.session.c_2.c(missing));
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException(MessageJoiner.join("", "", new StringBuilder(), missing));
            }
            // The checks must come first because a null Integer or Boolean passed here would fail
            // when unboxed into the int and boolean parameters.
            return new StatusEntry(
                    this.level,
                    this.label,
                    this.tag,
                    this.active
            );
        }
    }
}
