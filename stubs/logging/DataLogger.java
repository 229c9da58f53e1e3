// Stands in for protobuf-lite's message parser under its obfuscated name: the parser the event proto keeps as PARSER.
package logging;

public final class DataLogger extends app.core2.MessageParser {
}
