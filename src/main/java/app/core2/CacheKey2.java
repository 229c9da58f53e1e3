/*
 * Key built from a name, two MediaFormat2 values and a major/minor pair held in final fields. It
 * is validated on construction and compared field by field, so keys built from equal parts are
 * equal and hash alike.
 */
package app.core2;

import app.util.checks.HashUtils;

import java.util.Objects;

public final class CacheKey2 {
    public final int major;
    public final int minor;
    public final String name;
    public final MediaFormat2 first;
    public final MediaFormat2 second;

    public CacheKey2(String name, MediaFormat2 mediaFormat2_1, MediaFormat2 mediaFormat2_2, int major, int minor) {
        // At least one of major and minor must be zero: (2, 0) and (0, 5) pass, (2, 5) fails
        // checkArgument.
        boolean bar;
        if (major != 0) {
            bar = minor == 0;
        } else {
            bar = true;
        }

        Assertions.checkArgument(bar);
        Assertions.checkNotEmpty(name);
        this.name = name;
        Objects.requireNonNull(mediaFormat2_1);
        this.first = mediaFormat2_1;
        Objects.requireNonNull(mediaFormat2_2);
        this.second = mediaFormat2_2;
        this.major = major;
        this.minor = minor;
    }
    @Override
    public boolean equals (Object object) {
        boolean b;
        if (this == object) {
            b = true;
        }
        else if (object != null && CacheKey2.class == object.getClass()) {
            CacheKey2 cacheKey2 = (CacheKey2) object;
            if (major != cacheKey2.major || minor != cacheKey2.minor || !name.equals(cacheKey2.name) || !first.equals(cacheKey2.first) || !second.equals(cacheKey2.second)) {
                b = false;
            } else {
                b = true;
            }
        } else {
            b = false;
        }

        return b;
    }
    @Override
    public int hashCode () {
        // A 31-multiplier chain seeded with 17 (17*31 = 527). For major 1 and minor 2 it gives
        // (528*31 + 2)*31 = 507470, before the name and the formats are mixed in.
        int major_hash_code = ((this.major + 527) * 31 + this.minor) * 31;
        int name_hash_code = HashUtils.combineHash(this.name, major_hash_code, 31);
        return (this.first.hashCode() + name_hash_code) * 31 + this.second.hashCode();
    }
}
