package app.core2;

public class FutureCallbacks {
}
