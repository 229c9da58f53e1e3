package app.core2;

/** The in-process side of the app service binder: InterfaceStub hands its calls to the implementer's methods. */
public abstract class AppServiceImpl extends InterfaceStub {
}
