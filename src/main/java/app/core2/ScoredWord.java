package app.core2;

/** A word sequence, its rolling hash and its count, as RollingHashUtil.offerTopK keeps the top ones. */
public final class ScoredWord {
    public final long hash;
    public final String word;
    public final int count;

    public ScoredWord(long hash, String word, int count) {
        this.hash = hash;
        this.word = word;
        this.count = count;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ScoredWord)) {
            return false;
        }
        ScoredWord other = (ScoredWord) obj;
        return other.hash == hash && other.count == count;
    }

    @Override
    public int hashCode() {
        return (int) hash;
    }
}
