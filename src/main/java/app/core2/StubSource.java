package app.core2;

public final class StubSource implements ClassLoaderChecker{
    @Override
    public final long getDuration(){throw null;}
    @Override
    public final boolean isSeekable(){throw null;}
    @Override
    public final long getTime(long j){throw null;}
    @Override
    public final NodePair getPoint(long j){throw null;}
    @Override
    public final long getEndPosition(){throw null;}
}
