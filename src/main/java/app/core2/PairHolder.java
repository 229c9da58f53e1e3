/*
 * A mutable box for one StringPair reference, null until assigned.
 */
package app.core2;

public final class PairHolder {
    public StringPair pair;
}
