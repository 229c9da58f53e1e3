package app.core2;

public class ParserException extends Exception {
}
