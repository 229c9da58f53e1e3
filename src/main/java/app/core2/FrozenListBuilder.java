package app.core2;

/** Builds an {@link ImmutableList}; its callers add nothing, so it builds the empty list. */
public final class FrozenListBuilder {

    public ImmutableList build() {
        return ImmutableList.EMPTY_LIST;
    }
}
