/*
 * Holds a map from names to lists of VersionInfo alongside a flat VersionInfo list, and gives the
 * pair value equality. equals, hashCode and canEqual defer to the collections' own equals and
 * hashCode, so two instances match when both collections are equal, and a null field matches only
 * another null. The constructor keeps the references it is given without copying them, so later
 * changes the caller makes to those collections show through the getters and change the hash.
 */
package com.applovin.impl.mediation.debugger.details;

import java.util.List;
import java.util.Map;

import strings.StringDecoder;

public class GroupedDetails {
    private final Map<String, List<VersionInfo>> versionsByName;
    private final List<VersionInfo> versions;

    public GroupedDetails(Map<String, List<VersionInfo>> versionsByName, List<VersionInfo> versions) {
        this.versionsByName = versionsByName;
        this.versions = versions;
    }

    public Map<String, List<VersionInfo>> getVersionsByName() {
        return this.versionsByName;
    }

    public List<VersionInfo> getVersions() {
        return this.versions;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof GroupedDetails)) return false;
        final GroupedDetails other = (GroupedDetails) o;
        // canEqual is asked of the other object, so a subclass that narrows canEqual can refuse
        // equality in both directions even though it passes the instanceof check.
        if (!other.canEqual((Object) this)) return false;
        final Object this$versionsByName = this.getVersionsByName();
        final Object other$versionsByName = other.getVersionsByName();
        if (this$versionsByName == null ? other$versionsByName != null : !this$versionsByName.equals(other$versionsByName))
            return false;
        final Object this$versions = this.getVersions();
        final Object other$versions = other.getVersions();
        if (this$versions == null ? other$versions != null : !this$versions.equals(other$versions))
            return false;
        return true;
    }

    public boolean canEqual(final Object other) {
        return other instanceof GroupedDetails;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result * 59 plus its hash, with 43 standing in for null; for
        // example, both fields null gives (1 * 59 + 43) * 59 + 43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $versionsByName = this.getVersionsByName();
        result = result * PRIME + ($versionsByName == null ? 43 : $versionsByName.hashCode());
        final Object $versions = this.getVersions();
        result = result * PRIME + ($versions == null ? 43 : $versions.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The text pieces come from StringDecoder and surround the map and the list, which print
        // through their own toString.
        return StringDecoder.decode("", "") + this.getVersionsByName() + StringDecoder.decode("", "") + this.getVersions() + StringDecoder.decode("", "");
    }
}
