/*
 * Immutable description of a codec profile, level and mode, plus a size derived from mode and
 * level. UNSPECIFIED uses -1 for all of them.
 */
package app.core2;

public final class CodecProfile {
    public static final CodecProfile UNSPECIFIED = new CodecProfile(-1, -1, -1);
    public final int level;
    public final int mode;
    public final int profile;
    public final int size;

    public CodecProfile(int profile, int level, int mode) {
        this.profile = profile;
        this.level = level;
        this.mode = mode;
        // Size is computed once at construction; a mode MediaUtil does not support gives -1.
        this.size = MediaUtil.isSupported(mode) ? MediaUtil.sizeFor(mode, level) : -1;
    }

    @Override
    public final String toString() {
        int profile = this.profile;
        int level = this.level;
        int mode = this.mode;
        StringBuilder sb = new StringBuilder();
        com.applovin.exoplayer2.e.g.o_2.b("", "", sb, profile, "", "", level, "", "", mode);
        return com.applovin.exoplayer2.e.g.s_2.b("", "", sb);
    }
}
