package app.core2;

public interface ClassLoaderChecker {
}
