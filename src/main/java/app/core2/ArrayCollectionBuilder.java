package app.core2;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

/**
 * A builder of an immutable collection that gathers its elements in an array, growing it as they come. Once a built
 * collection shares the array (built), the next addition works on a copy.
 */
public abstract class ArrayCollectionBuilder {
    public Object[] contents;
    public int size;
    public boolean built;

    public ArrayCollectionBuilder(int initialCapacity) {
        this.contents = new Object[initialCapacity];
        this.size = 0;
    }

    public abstract ArrayCollectionBuilder addHeader(Object element);

    private void ensureRoomFor(int more) {
        int needed = this.size + more;
        if (this.contents.length < needed) {
            this.contents = Arrays.copyOf(this.contents, Math.max(needed, this.contents.length + (this.contents.length >> 1) + 1));
            this.built = false;
        } else if (this.built) {
            this.contents = this.contents.clone();
            this.built = false;
        }
    }

    public final void addToContents(Object element) {
        Objects.requireNonNull(element);
        ensureRoomFor(1);
        this.contents[this.size++] = element;
    }

    public final void addAllToContents(Iterable<?> elements) {
        if (elements instanceof Collection) {
            ensureRoomFor(((Collection<?>) elements).size());
        }
        for (Object element : elements) {
            addToContents(element);
        }
    }
}
