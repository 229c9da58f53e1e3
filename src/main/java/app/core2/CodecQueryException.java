package app.core2;

public class CodecQueryException extends ParserException {
}
