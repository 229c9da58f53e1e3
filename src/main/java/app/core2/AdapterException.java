package app.core2;

public class AdapterException extends RuntimeException {
}
