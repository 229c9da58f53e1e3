package app.core2;

/** Takes the (total, own) value pairs that ProgressReporter hands out. */
public interface PairListener {
    void accept(LongPair pair);
}
