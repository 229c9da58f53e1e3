// Stand-in for the media player core's audio sink error (app.core2.SinkConfigurationException): the sink could not be
// configured for a format. The AudioSink stand-in declares it where its renderer guards for it and never throws it
// (it keeps any configuration it is given).
package app.core2;

public final class SinkConfigurationException extends Exception {
}
