package app.core2;

public interface Callback3 {
}
