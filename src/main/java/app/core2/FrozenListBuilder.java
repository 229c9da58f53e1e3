package app.core2;

import java.util.ArrayList;

/** Builds an {@link ImmutableList} of the elements added, in their order. */
public final class FrozenListBuilder {
    public final ArrayList elements = new ArrayList();

    public FrozenListBuilder add(Object element) {
        this.elements.add(element);
        return this;
    }

    public ImmutableList build() {
        return ImmutableList.of(this.elements.toArray());
    }
}
