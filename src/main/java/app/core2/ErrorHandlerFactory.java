package app.core2;

public class ErrorHandlerFactory {
}
