package app.core2;

public interface EventData2 {
}
