/*
 * Splits a version string into major, minor, patch and optional build parts, and compares versions
 * by those parts. The constructor splits on a separator from StringDecoder and accepts only three
 * or four pieces; any other count marks the instance invalid and leaves all four parts empty. Each
 * kept piece is cleaned by parsePart. equals and hashCode use only validity and the four parts, so
 * two instances with different raw strings or positions can still be equal.
 */
package com.applovin.impl.mediation.debugger.details;

import strings.StringDecoder;

public class VersionInfo {
    private final boolean valid;
    private final String major;
    private final String minor;
    private final String patch;
    private final String build;
    private final String rawVersion;
    private final int position;

    /**
     * A position of -1 is stored when none is given.
     */
    public VersionInfo(String version) {
        this(version, -1);
    }

    public VersionInfo(String version, int position) {
        this.rawVersion = version;
        this.position = position;

        // A null version throws NullPointerException here. split treats the decoded separator as a
        // regular expression and drops trailing empty pieces, so a trailing separator can lower
        // the count.
        String[] oParts = version.split(StringDecoder.decode("", ""));
        // For example, pieces "1", "2", "3" give a valid instance with an empty build, while five
        // pieces give an invalid one.
        boolean isValid = oParts.length == 3 || oParts.length == 4;
        this.valid = isValid;

        this.major = isValid ? parsePart(oParts[0]) : "";
        this.minor = isValid ? parsePart(oParts[1]) : "";
        this.patch = isValid ? parsePart(oParts[2]) : "";
        // The build is read only when there are exactly four pieces; with three pieces it stays
        // empty.
        this.build = isValid && oParts.length == 4 ? parsePart(oParts[3]) : "";
    }

    // Soft hyphens become spaces before trimming.
    private String parsePart(String data) {
        // Because trim removes spaces, a soft hyphen at either end disappears, while one between
        // other characters stays as a space.
        return data.replace('\u00ad', '\u0020').trim();
    }

    public String getMajor() {
        return this.major;
    }

    public String getMinor() {
        return this.minor;
    }

    public String getPatch() {
        return this.patch;
    }

    public String getBuild() {
        return this.build;
    }

    public String getRawVersion() {
        return this.rawVersion;
    }

    public int getPosition() {
        return this.position;
    }

    public boolean isValid() {
        return this.valid;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof VersionInfo)) return false;
        final VersionInfo other = (VersionInfo) o;
        if (!other.canEqual((Object) this)) return false;
        // Validity is compared before the parts. Every invalid instance has four empty parts, so
        // all invalid instances equal each other.
        if (this.isValid() != other.isValid()) return false;
        final Object this$major = this.getMajor();
        final Object other$major = other.getMajor();
        if (this$major == null ? other$major != null : !this$major.equals(other$major)) return false;
        final Object this$minor = this.getMinor();
        final Object other$minor = other.getMinor();
        if (this$minor == null ? other$minor != null : !this$minor.equals(other$minor)) return false;
        final Object this$patch = this.getPatch();
        final Object other$patch = other.getPatch();
        if (this$patch == null ? other$patch != null : !this$patch.equals(other$patch)) return false;
        final Object this$build = this.getBuild();
        final Object other$build = other.getBuild();
        if (this$build == null ? other$build != null : !this$build.equals(other$build)) return false;
        return true;
    }

    public boolean canEqual(final Object other) {
        return other instanceof VersionInfo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // Validity contributes 79 or 97. The 43 for null parts never applies to constructed
        // instances, since the constructor sets every part to a string.
        result = result * PRIME + (this.isValid() ? 79 : 97);
        final Object $major = this.getMajor();
        result = result * PRIME + ($major == null ? 43 : $major.hashCode());
        final Object $minor = this.getMinor();
        result = result * PRIME + ($minor == null ? 43 : $minor.hashCode());
        final Object $patch = this.getPatch();
        result = result * PRIME + ($patch == null ? 43 : $patch.hashCode());
        final Object $build = this.getBuild();
        result = result * PRIME + ($build == null ? 43 : $build.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The output joins all seven values, including the raw string and the position, with
        // decoded separators between them.
        return StringDecoder.decode("", "") + this.getMajor() + StringDecoder.decode("", "") + this.getMinor() + StringDecoder.decode("", "") + this.getPatch() + StringDecoder.decode("", "") + this.getBuild() + StringDecoder.decode("", "") + this.isValid() + StringDecoder.decode("", "") + this.getRawVersion() + StringDecoder.decode("", "") + this.getPosition() + StringDecoder.decode("", "");
    }
}
