package app.core2;

import java.math.BigInteger;

/** The next id a stats aggregator hands out, and the last one it handed out. */
public class IdCounter {
    public BigInteger next = BigInteger.ZERO;
    public String last;
}
