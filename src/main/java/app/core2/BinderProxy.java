package app.core2;

public class BinderProxy {
}
