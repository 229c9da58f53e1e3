/*
 * Collects a group for each matching child of a response node and can continue the list from an
 * earlier parse. parse appends to the previous instance's own list, not a copy, so the old and new
 * wrappers share it and both see the added groups. Groups that fail to parse are skipped, while an
 * exception outside them makes the whole call return null.
 */
package com.applovin.impl.ad;

import com.applovin.impl.sdk.Logger2;
import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.utils.AdResponse;

import java.util.ArrayList;
import java.util.List;

/**
 Holds the parsed media groups.
 */
public class VastMediaGroupList {
    private final List<VastMediaGroup> groups;

    private VastMediaGroupList(final List<VastMediaGroup> groups) {
        this.groups = groups;
    }

    public static VastMediaGroupList parse(final AdResponse response, final VastMediaGroupList previous,
                                           final AdResponseContext arBackupResponseDocument, final SdkInstance sdk) {

        try {
            final List<VastMediaGroup> groups;
            // The previous list is reused by reference, so its contents grow with this call.
            if (previous != null) {
                groups = previous.getGroups();
            } else {
                groups = new ArrayList<>();
            }

            // The shared context is passed down so each group collects its tracking events against
            // it.
            for (final AdResponse group : response.getChildren(StringTable.StringDecoder.decode("", ""))) {
                final VastMediaGroup cast = VastMediaGroup.parse(group, arBackupResponseDocument, sdk);
                if (cast != null) {
                    groups.add(cast);
                }
            }

            // A new wrapper is returned even when previous was given, yet it wraps the same list.
            return new VastMediaGroupList(groups);
        } catch (final Throwable e) {
            sdk.getLogger();
            if (Logger2.isEnabled()) {
                sdk.getLogger().error(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), e);
            }
            return null;
        }
    }

    public List<VastMediaGroup> getGroups() {
        return groups;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Equality and hashCode depend only on the list, so two wrappers sharing one list are
        // equal.
        if (!(o instanceof VastMediaGroupList)) return false;
        final VastMediaGroupList that = (VastMediaGroupList) o;
        return groups.equals(that.groups);
    }

    @Override
    public int hashCode() {
        return groups.hashCode();
    }

    @Override
    public String toString() {
        return StringTable.StringDecoder.decode("", "") + groups + "";
    }
}
