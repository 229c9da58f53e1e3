package app.core2;

public class DecodeException extends Exception {
}
