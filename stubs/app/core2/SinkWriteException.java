// Stand-in for the media player core's audio sink error (app.core2.SinkWriteException): the sink could not write
// to its AudioTrack. The AudioSink stand-in declares it where its renderer guards for it and never throws it (it has
// no AudioTrack to write to).
package app.core2;

public final class SinkWriteException extends Exception {
}
