package app.core2;

import java.util.ArrayList;
import java.util.List;

/** Keeps each value pair it is handed, in order. */
public class PairCollector implements PairListener {
    public final List<LongPair> pairs = new ArrayList<>();

    @Override
    public void accept(LongPair pair) {
        pairs.add(pair);
    }
}
