package app.core2;

public class AdCallbackStub2 {
}
