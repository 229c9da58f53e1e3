package app.core2;

/** A native ad's binder stub (see RemoteStub); ConfigEntry holds its parts. */
public class BaseEntry extends RemoteStub {
}
