package app.core2;

public interface MediaPeriod2Source {
}
