package app.core2;

/** A count that starts at a given value. */
public class Counter {
    public int count;

    public Counter(int count) {
        this.count = count;
    }
}
