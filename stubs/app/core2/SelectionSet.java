// Stand-in for the media player core's set of track selections (a TrackUpdate's selections, as PlayerEventHandler
// reads them); the engine is absent, so none is made.
package app.core2;

public final class SelectionSet {
}
