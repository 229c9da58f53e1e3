package app.core2;

/** The tracks a player selected from one track group. */
public interface TrackSelection extends TrackInfoProvider {
}
