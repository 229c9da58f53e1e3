// Stand-in for the media player core's audio sink error (app.core2.SinkInitializationException): the sink could not
// open its AudioTrack. The AudioSink stand-in opens none, so it throws this for any buffer it is handed.
package app.core2;

public final class SinkInitializationException extends Exception {
}
