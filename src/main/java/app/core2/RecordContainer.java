package app.core2;

import java.util.List;

/** Holds the records parsed out of a stream. */
public interface RecordContainer {
    List getItems();
}
