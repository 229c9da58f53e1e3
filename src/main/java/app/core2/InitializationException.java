package app.core2;

public class InitializationException extends Exception {
}
