/*
 * Iterates over records parsed one at a time from a ByteBufferReader between position and limit,
 * keeping a single look-ahead record in current. hasNext fills that slot by calling next. The
 * END_MARKER sentinel records that the source is exhausted. getItems returns the items list,
 * wrapped in a LazyRecordList while parsing can still continue.
 */
package app.core2;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class RecordIterator implements Iterator, Closeable, RecordContainer {
    public static final EndOfRecords END_MARKER;

    public ByteBufferReader source;
    public RecordParser reader;
    /**
     * Null means nothing is buffered; END_MARKER means iteration has ended; anything else is the
     * look-ahead record that next hands out first.
     */
    public BufferSource current = null;
    public long position = 0L;
    public long limit = 0L;
    public final ArrayList items = new ArrayList<>();

    @Override
    public final BufferSource next() {
        BufferSource next = current;
        if (next != null && next != END_MARKER) {
            current = null;
            return next;
        }
        ByteBufferReader local = source;
        if (local != null && position < limit) {
            try {
                // The reader stays locked while its position is set, a record is parsed and the
                // new position is saved, so other users of the same reader can't move it between
                // those steps.
                synchronized (local) {
                    source.setPosition(position);
                    next = ((BufferSourceFactory) reader).parseRecord(source, this);
                    position = source.getPosition();
                }
                return next;
            } catch (EOFException e) {
                // Read failures surface as NoSuchElementException, which hasNext turns into
                // END_MARKER.
                throw new NoSuchElementException();
            } catch (IOException e) {
                throw new NoSuchElementException();
            }
        } else {
            current = END_MARKER;
            throw new NoSuchElementException();
        }
    }

    @Override
    public final boolean hasNext() {
        if (current == END_MARKER) {
            return false;
        } else if (current != null) {
            return true;
        } else {
            try {
                current = next();
                return true;
            } catch (NoSuchElementException e) {
                current = END_MARKER;
                return false;
            }
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void close() throws IOException {
    }

    @Override
    public String toString() {
        StringBuilder local = new StringBuilder();
        local.append(getClass().getSimpleName());
        local.append(StringTable.MessageBuilder.lookup("", ""));
        for (int i = 0; i < this.items.size(); i++) {
            if (i > 0) {
                local.append(StringTable.MessageBuilder.lookup("", ""));
            }
            local.append(((BufferSource) this.items.get(i)).toString());
        }
        return com.applovin.exoplayer2.e.g.s_2.b("", "", local);
    }

    public final List getItems() {
        // Once no source is attached or iteration has ended, the plain items list is returned;
        // otherwise a LazyRecordList over items and this iterator.
        return (source == null || current == END_MARKER) ? items : new LazyRecordList(items, this);
    }

    static {
        StringTable.MessageBuilder.lookup("", "");
        END_MARKER = new EndOfRecords();
        Logger4.create(RecordIterator.class);
    }
}
