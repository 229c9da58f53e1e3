package app.core2;

public abstract class AdCallbackStub {
}
