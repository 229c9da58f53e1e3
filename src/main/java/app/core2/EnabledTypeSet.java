/*
 * Holds an immutable copy of enabled entries and answers whether an entry of a given category has
 * at least one flag set; equality and hashing follow the copied list.
 */
package app.core2;

import java.util.List;

/**
 * 启用类型集合类
 */
public final class EnabledTypeSet {

    public static final EnabledTypeSet EMPTY;
    public final ImmutableList entries;

    static {
        EMPTY = new EnabledTypeSet(ImmutableList.EMPTY_LIST);
    }

    public EnabledTypeSet(List entries) {
        this.entries = ImmutableList.copyOf(entries);
    }

    public final boolean containsEnabledType(int type) {
        for (int i = 0; i < this.entries.size(); ++i) {
            EnabledEntry entry = (EnabledEntry) this.entries.get(i);
            boolean[] flags = entry.flags;
            boolean anyEnabled = false;

            // The loop does not stop at the first true flag, so it scans the whole array; an empty
            // flags array counts as not enabled.
            for (boolean flag : flags) {
                if (flag) {
                    anyEnabled = true;
                }
            }

            // Only the category is compared; an entry of the right category whose flags are all
            // false is skipped.
            if (anyEnabled && entry.key.category == type) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (this == obj) {
            result = true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            EnabledTypeSet other = (EnabledTypeSet) obj;
            result = this.entries.equals(other.entries);
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return this.entries.hashCode();
    }
}
