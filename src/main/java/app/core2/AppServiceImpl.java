package app.core2;

/** The app's own implementation of the adapter lookup, served through InterfaceStub's binder calls. */
public abstract class AppServiceImpl extends InterfaceStub {
}
