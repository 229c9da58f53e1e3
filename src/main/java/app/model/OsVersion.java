/*
 * Records the operating system's release string and codename, read from Build.VERSION when the
 * object is built, together with a caller-supplied preview flag. Values are final and exposed
 * through TripleBase.OsBase getters, and equals and hashCode work on all three.
 */
package app.model;

import android.os.Build;
import text.StringResolver;

public final class OsVersion extends TripleBase.OsBase {

    public final String release;
    public final String codename;
    public final boolean preview;

    public OsVersion(
            boolean preview
    ) {
        // Both Build.VERSION strings are read into locals and null-checked before assignment, so a
        // constructed OsVersion holds no null string.
        final String release = Build.VERSION.RELEASE;
        final String codename = Build.VERSION.CODENAME;

        if (release == null) {
            throw new NullPointerException(StringResolver.resolve("", ""));
        }
        this.release = release;
        if (codename == null) {
            throw new NullPointerException(StringResolver.resolve("", ""));
        }
        this.codename = codename;
        this.preview = preview;
    }

    @Override
    public String getRelease() {
        return this.release;
    }

    @Override
    public String getCodename() {
        return this.codename;
    }

    @Override
    public boolean isPreview() {
        return this.preview;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringResolver.resolve("", ""));
        androidx.activity.result.a_2.c(builder, release, "", "");
        androidx.activity.result.a_2.c(builder, codename, "", "");
        return builder.append(preview).append(StringResolver.resolve("", "")).toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TripleBase.OsBase) {
            TripleBase.OsBase that = (TripleBase.OsBase) obj;
            // Any OsBase with the same release, codename and preview flag is equal, since the
            // other side is read through its getters.
            return this.release.equals(that.getRelease())
                    && this.codename.equals(that.getCodename())
                    && this.preview == that.isPreview();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1000003;
        h ^= this.release.hashCode();
        h *= 1000003;
        h ^= this.codename.hashCode();
        h *= 1000003;
        // Uses the same XOR-then-multiply mix by 1000003 as the other records; the flag adds 1231
        // for true or 1237 for false.
        h ^= this.preview ? 1231 : 1237;
        return h;
    }
}
