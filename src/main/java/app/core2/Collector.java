package app.core2;

/** Provides a fresh key and value pair, the storage the ad loader keeps (the graph's one use, kind 1). */
public class Collector implements Provider3 {
    public final int kind;

    public Collector(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new StringPair();
    }
}
