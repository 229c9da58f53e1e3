package app.core2;

public class CallbackHolder {
}
