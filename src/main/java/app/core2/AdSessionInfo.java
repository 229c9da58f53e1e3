/*
 * Immutable value describing a session by binder, package name, pid, score, level and tag, with
 * value-based equals, hashCode and toString. equals accepts any AdSessionSpec and compares through
 * its getters, so it can match other implementations of that type. The three lifecycle callbacks
 * do nothing here.
 */
package app.core2;

import android.os.IBinder;

import app.strings.StringDecoder;

public final class AdSessionInfo extends AdSessionSpec {
    public final IBinder binder;
    public final String packageName;
    public final int pid;
    public final float score;
    public final int level;
    public final String tag;

    public AdSessionInfo(IBinder binder, String packageName, int pid, float score, int level, String tag) {
        this.binder = binder;
        this.packageName = packageName;
        this.pid = pid;
        this.score = score;
        this.level = level;
        this.tag = tag;
    }

    /**
     * Fields are compared in the order binder, name, pid, score, level, tag, stopping at the first
     * mismatch; a null name or tag equals only null. Along the way it calls the other object's
     * onStop once binders match, then onResume and onStart once name, pid and score match, which
     * has effects only if that object's callbacks do.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AdSessionSpec) {
            AdSessionSpec rhs = (AdSessionSpec) obj;
            // binder must be non-null or this throws NullPointerException.
            if (this.binder.equals(rhs.getBinder())) {
                rhs.onStop();
                String str = this.packageName;
                if ((str == null ? rhs.getName() == null : str.equals(rhs.getName())) && this.pid == rhs.getPid()
                        && Float.floatToIntBits(this.score) == Float.floatToIntBits(rhs.getScore())) {
                    rhs.onResume();
                    rhs.onStart();
                    if (this.level == rhs.getLevel()) {
                        String str2 = this.tag;
                        if (str2 == null ? rhs.getTag() == null : str2.equals(rhs.getTag())) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is mixed in with XOR and a multiplication, in the same order equals checks
        // them, with 1237 folded in after the binder; null strings contribute 0. Two AdSessionInfo
        // objects equal under equals hash alike because the same fields feed both.
        int h = ((this.binder.hashCode() ^ 1000003) * 1000003) ^ 1237;
        String str = this.packageName;
        return (((((((((h * 1000003) ^ (str == null ? 0 : str.hashCode())) * 1000003) ^ this.pid) * 1000003) ^ Float.floatToIntBits(this.score)) * 583896283) ^ this.level) * 1000003) ^ (this.tag != null ? this.tag.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Fields are appended in declaration order, each after a decoded label, and the builder is
        // passed to a helper that produces the final string.
        String obj = this.binder.toString();
        String str = this.packageName;
        int i = this.pid;
        float f = this.score;
        int i2 = this.level;
        String str2 = this.tag;
        return com.applovin.exoplayer2.e.g.s_2.b("", "", new StringBuilder().append(StringDecoder.decode("", "")).append(obj).append(StringDecoder.decode("", "")).append(str).append(StringDecoder.decode("", "")).append(i).append(StringDecoder.decode("", "")).append(f).append(StringDecoder.decode("", "")).append(i2).append(StringDecoder.decode("", "")).append(str2));
    }

    @Override
    public final IBinder getBinder() {
        return this.binder;
    }

    @Override
    public final String getName() {
        return this.packageName;
    }

    @Override
    public final int getPid() {
        return this.pid;
    }

    @Override
    public final float getScore() {
        return this.score;
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final String getTag() {
        return this.tag;
    }

    @Override
    public final int getLevel() {
        return this.level;
    }
}
