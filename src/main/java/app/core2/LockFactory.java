package app.core2;

public class LockFactory {
}
