package app.core2;

public interface EventCallback {
}
