package app.core2;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

/** The records parsed so far, followed by those the iterator still holds, parsed as they are asked for. */
public final class LazyRecordList extends AbstractList {
    public final List parsed;
    public final Iterator source;

    public LazyRecordList(List parsed, Iterator source) {
        this.parsed = parsed;
        this.source = source;
    }

    @Override
    public final Object get(int index) {
        while (this.parsed.size() <= index && this.source.hasNext()) {
            this.parsed.add(this.source.next());
        }
        return this.parsed.get(index);
    }

    @Override
    public final int size() {
        while (this.source.hasNext()) {
            this.parsed.add(this.source.next());
        }
        return this.parsed.size();
    }
}
