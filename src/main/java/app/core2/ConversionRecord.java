package app.core2;

import android.util.SparseArray;

/** A transport-stream reader's state: the section readers by packet id and how many program tables it still awaits. */
public class ConversionRecord {
    public final SparseArray<Object> readers = new SparseArray<>();
    public int pendingReaderCount;
}
