package app.core2;

public class InterceptException extends Exception {
}
