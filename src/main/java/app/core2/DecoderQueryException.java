package app.core2;

public class DecoderQueryException extends Exception {
}
