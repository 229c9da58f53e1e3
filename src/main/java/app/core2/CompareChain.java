package app.core2;

/** Starts a comparison chain: {@link #start} is the chain still comparing. */
public class CompareChain {
    public static final CompareResult start = (CompareResult) ComparisonBase.EQUAL;
}
