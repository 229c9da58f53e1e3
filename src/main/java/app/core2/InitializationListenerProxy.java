package app.core2;

public class InitializationListenerProxy {
}
