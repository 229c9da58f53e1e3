package app.core2;

/** The tracks a player currently has, as it reports them when they change. */
public final class TracksInfo {
}
