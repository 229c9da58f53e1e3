/*
 * Every method ends with throw null, which raises a NullPointerException, so none of them ever
 * returns a value.
 */
package app.core2;

public final class StubSource implements ClassLoaderChecker{
    @Override
    public final long getDurationUs(){throw null;}
    @Override
    public final boolean isSeekable(){throw null;}
    @Override
    public final long getTimeUs(long j){throw null;}
    @Override
    public final NodePair getSeekPoints(long j){throw null;}
    @Override
    public final long getDataEndPosition(){throw null;}
}
