package app.core2;

public class CallbackFactory {
}
