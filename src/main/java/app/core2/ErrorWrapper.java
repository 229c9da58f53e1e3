package app.core2;

public class ErrorWrapper extends Exception {
}
